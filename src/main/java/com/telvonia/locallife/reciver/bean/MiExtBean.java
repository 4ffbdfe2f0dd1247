/*
 * Plain data holder for one push payload's extra fields, with a getter and setter for each private
 * field. MessageUtils.setMessage reads random to drop repeats, callType and sendTime to decide
 * whether to act, and title as notification text. It then stores the whole object as JSON through
 * Gson, and toString supplies its log line.
 */
package com.telvonia.locallife.reciver.bean;

public class MiExtBean {
    /**
     * Gson names JSON keys after these fields unless told otherwise, so renaming one changes its
     * key in the JSON that MessageUtils saves and breaks matching with JSON stored earlier.
     */
    private String mId;
    private String sensorCode;
    private String cameraPassword;
    private String deviceNumber;
    private String pushRecordId;
    /**
     * A primitive, so an object built without it holds 0; MessageUtils compares it with
     * SpConfig.PUSH_RANDOM, and two payloads that both carry 7 count as one push.
     */
    private int random;
    private String permStatusId;
    private String mobile;
    private String photo;
    /**
     * MessageUtils acts only when this is exactly "0" or "1"; null or any other text ends handling
     * right after the repeat check.
     */
    private String callType;
    private String pushType;
    /**
     * Passed as text to TimeStampUtil.getTime; a result of 5 or more makes MessageUtils skip the
     * push.
     */
    private String sendTime;
    private String title;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getSensorCode() {
        return sensorCode;
    }

    public void setSensorCode(String sensorCode) {
        this.sensorCode = sensorCode;
    }

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getPushRecordId() {
        return pushRecordId;
    }

    public void setPushRecordId(String pushRecordId) {
        this.pushRecordId = pushRecordId;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public String getPermStatusId() {
        return permStatusId;
    }

    public void setPermStatusId(String permStatusId) {
        this.permStatusId = permStatusId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every field is printed except cameraPassword and mobile, which are masked, and MessageUtils
     * writes this string to the log.
     */
    @Override
    public String toString() {
        return "MiExtBean{" +
                "mId='" + mId + '\'' +
                ", sensorCode='" + sensorCode + '\'' +
                ", cameraPassword='***'" +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", pushRecordId='" + pushRecordId + '\'' +
                ", random=" + random +
                ", permStatusId='" + permStatusId + '\'' +
                ", mobile='***'" +
                ", photo='" + photo + '\'' +
                ", callType='" + callType + '\'' +
                ", pushType='" + pushType + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
