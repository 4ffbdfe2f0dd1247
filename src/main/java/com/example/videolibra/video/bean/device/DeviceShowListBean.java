/*
 * Holds a short device entry for display: an id, an alias, a separate lowercase mid and an int
 * ifMaster. Each is set and read independently.
 */
package com.example.videolibra.video.bean.device;

public class DeviceShowListBean {

    /**
     * Exposed via getId and setId; the mid field below is a distinct value with its own accessors.
     */
    private String mId;
    private String deviceAlias;
    private String mid;
    /**
     * Defaults to 0 when never set.
     */
    private int ifMaster;

    @Override
    public String toString() {
        return "DeviceShowListBean{" +
                "mId='" + mId + '\'' +
                ", deviceAlias='" + deviceAlias + '\'' +
                ", mid='" + mid + '\'' +
                ", ifMaster=" + ifMaster +
                '}';
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getIfMaster() {
        return ifMaster;
    }

    public void setIfMaster(int ifMaster) {
        this.ifMaster = ifMaster;
    }
}
