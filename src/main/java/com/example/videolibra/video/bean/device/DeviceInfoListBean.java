/*
 * Describes one device entry in a list: its identity, alias and number, its estate and house
 * location, several int status values, a camera password, a sensor code and a master mobile. Each
 * of its seventeen fields is a plain value with a matching getter and setter, and none is checked
 * or derived from another. Two fields differ only in case, mId and mid, and they are stored
 * separately.
 */
package com.example.videolibra.video.bean.device;

public class DeviceInfoListBean {

    /**
     * Reached through getId and setId; setting it leaves mid untouched, and setting mid leaves
     * this field untouched.
     */
    private String mId;
    private String deviceAlias;
    private String deviceNumber;
    /**
     * deviceStatus, batteryLevel, ifDefault, ifShared, userType, applyStatus and wifiInitStatus
     * are ints that read 0 until set; the class attaches no meaning to their values.
     */
    private int deviceStatus;
    private String estateId;
    private String estateName;
    private String houseNumber;
    /**
     * No range is enforced, so any int, including a negative one, is stored as given.
     */
    private int batteryLevel;
    private int ifDefault;
    private int ifShared;
    private int userType;
    /**
     * Kept as an ordinary String with no special handling.
     */
    private String cameraPassword;
    private String sensorCode;
    private int applyStatus;
    private int wifiInitStatus;
    private String masterMobile;
    /**
     * Separate from mId: getMid and setMid reach this field, while getId and setId reach mId.
     */
    private String mid;

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order. String fields are quoted, so an unset
        // one shows as 'null', while int fields print bare, e.g. batteryLevel=0.
        return "DeviceInfoListBean{" +
                "mId='" + mId + '\'' +
                ", deviceAlias='" + deviceAlias + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceStatus=" + deviceStatus +
                ", estateId='" + estateId + '\'' +
                ", estateName='" + estateName + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", batteryLevel=" + batteryLevel +
                ", ifDefault=" + ifDefault +
                ", ifShared=" + ifShared +
                ", userType=" + userType +
                ", cameraPassword='" + cameraPassword + '\'' +
                ", sensorCode='" + sensorCode + '\'' +
                ", applyStatus=" + applyStatus +
                ", wifiInitStatus=" + wifiInitStatus +
                ", masterMobile='" + masterMobile + '\'' +
                ", mid='" + mid + '\'' +
                '}';
    }

    /**
     * Returns mId, which can differ from getMid when the two fields were set to different values.
     */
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

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(int ifDefault) {
        this.ifDefault = ifDefault;
    }

    public int getIfShared() {
        return ifShared;
    }

    public void setIfShared(int ifShared) {
        this.ifShared = ifShared;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getWifiInitStatus() {
        return wifiInitStatus;
    }

    public void setWifiInitStatus(int wifiInitStatus) {
        this.wifiInitStatus = wifiInitStatus;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    /**
     * Returns the lowercase mid field, independent of the value behind getId.
     */
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
