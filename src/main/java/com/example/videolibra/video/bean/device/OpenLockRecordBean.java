/*
 * Records one lock opening: a log id, a display time string, and the unlocking user's id, mobile,
 * int sex code and photo. It also holds an int open type, an int open status and a reason string.
 * The nine fields are plain values that are set and read independently, with no checks or links
 * between them.
 */
package com.example.videolibra.video.bean.device;

public class OpenLockRecordBean {

    /**
     * A String id that stays null until setLogId is called.
     */
    private String logId;
    /**
     * Held as a ready String; this class does no date formatting.
     */
    private String showTime;
    private String unlockUserId;
    private String unlockUserMobile;
    /**
     * unlockUserSex, openType and openStatus are ints that default to 0 when unset; the class
     * assigns no meaning to particular codes.
     */
    private int unlockUserSex;
    private String unlockUserPhoto;
    private int openType;
    private int openStatus;
    /**
     * A String that stays null when unset and prints as unlockReason='null'.
     */
    private String unlockReason;

    @Override
    public String toString() {
        // Lists all nine fields in order; strings are quoted and the three int fields print bare,
        // e.g. openStatus=0.
        return "OpenLockRecordBean{" +
                "logId='" + logId + '\'' +
                ", showTime='" + showTime + '\'' +
                ", unlockUserId='" + unlockUserId + '\'' +
                ", unlockUserMobile='" + unlockUserMobile + '\'' +
                ", unlockUserSex=" + unlockUserSex +
                ", unlockUserPhoto='" + unlockUserPhoto + '\'' +
                ", openType=" + openType +
                ", openStatus=" + openStatus +
                ", unlockReason='" + unlockReason + '\'' +
                '}';
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getUnlockUserId() {
        return unlockUserId;
    }

    public void setUnlockUserId(String unlockUserId) {
        this.unlockUserId = unlockUserId;
    }

    public String getUnlockUserMobile() {
        return unlockUserMobile;
    }

    public void setUnlockUserMobile(String unlockUserMobile) {
        this.unlockUserMobile = unlockUserMobile;
    }

    public int getUnlockUserSex() {
        return unlockUserSex;
    }

    public void setUnlockUserSex(int unlockUserSex) {
        this.unlockUserSex = unlockUserSex;
    }

    public String getUnlockUserPhoto() {
        return unlockUserPhoto;
    }

    public void setUnlockUserPhoto(String unlockUserPhoto) {
        this.unlockUserPhoto = unlockUserPhoto;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getUnlockReason() {
        return unlockReason;
    }

    public void setUnlockReason(String unlockReason) {
        this.unlockReason = unlockReason;
    }
}
