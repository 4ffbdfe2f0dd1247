/*
 * Holds the state of one lock command as four Strings: a commandId, a device id, an iotPlatformId
 * and a status. Each is set and read independently.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 开锁状态
 */


public class OpenLockStatusBean {

    private String commandId;
    /**
     * Accessed through getId and setId rather than through getMId.
     */
    private String mId;
    private String iotPlatformId;
    /**
     * A String, unlike the int status codes in sibling beans, so it defaults to null rather than
     * 0.
     */
    private String status;

    @Override
    public String toString() {
        // Quotes all four values, so an unset status prints as status='null'.
        return "OpenLockStatusBean{" +
                "commandId='" + commandId + '\'' +
                ", mId='" + mId + '\'' +
                ", iotPlatformId='" + iotPlatformId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getIotPlatformId() {
        return iotPlatformId;
    }

    public void setIotPlatformId(String iotPlatformId) {
        this.iotPlatformId = iotPlatformId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
