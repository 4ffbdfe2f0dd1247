/*
 * Groups the details of one device: its number, alias and install address, a master mobile string
 * and an int ifMaster flag. Values are set and read one by one through setters and getters, and no
 * field depends on another.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 设备详情
 */


public class DeviceDetailsBean {

    private String deviceNumber;
    /**
     * Read and written through getId and setId, not through getMId.
     */
    private String mId;
    private String deviceAlias;
    private String installAddress;
    private String masterMobile;
    /**
     * An int that stays 0 until set; the class gives no meaning to particular values.
     */
    private int ifMaster;

    @Override
    public String toString() {
        // Unset strings print as 'null' inside quotes, e.g. deviceAlias='null', while ifMaster
        // prints bare, e.g. ifMaster=0.
        return "DeviceDetailsBean{" +
                "deviceNumber='" + deviceNumber + '\'' +
                ", mId='" + mId + '\'' +
                ", deviceAlias='" + deviceAlias + '\'' +
                ", installAddress='" + installAddress + '\'' +
                ", masterMobile='" + masterMobile + '\'' +
                ", ifMaster=" + ifMaster +
                '}';
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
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

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public int getIfMaster() {
        return ifMaster;
    }

    public void setIfMaster(int ifMaster) {
        this.ifMaster = ifMaster;
    }
}
