/*
 * Carries one entry of an authorization log. It holds the device id, three permission ids (permId,
 * onePermId and repeatPermId) and a permType code. It also holds the authorizer's type, nickname,
 * mobile and photo, and the unlocking user's mobile, nickname and photo. The rest are a status, a
 * creation date, a weekDay, a stop time and a todayTime string. Its eighteen fields are
 * independent plain values that are set and read one at a time, and nothing links or validates
 * them.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 授权日志
 */
public class ImpowerLogBean {

    /**
     * Reached through getId and setId, and kept apart from the lowercase mid field further down.
     */
    private String mId;
    private String permId;
    /**
     * permId, onePermId and repeatPermId are three separate strings; setting one leaves the others
     * unchanged, so several may be null at once.
     */
    private String onePermId;
    /**
     * An int code that defaults to 0; this class defines no meaning for its values.
     */
    private int permType;
    /**
     * Unlike permType and status, this type is a String, so it defaults to null rather than 0.
     */
    private String authorizerType;
    private String authorizerNickname;
    private String unlockUserMobile;
    private String unlockUserNickname;
    private String unlockUserPhoto;
    /**
     * An int status that stays 0 until set, with no range enforced.
     */
    private int status;
    private String authorizerMobile;
    private String authorizerPhoto;
    /**
     * createDate and permStopTime are longs, and both are 0 when unset.
     */
    private long createDate;
    private String weekDay;
    private long permStopTime;
    /**
     * Separate from mId; getMid and setMid reach only this field.
     */
    private String mid;
    private String repeatPermId;
    /**
     * A String, unlike the long createDate, so no numeric conversion is done here.
     */
    private String todayTime;

    @Override
    public String toString() {
        // Prints all eighteen fields in declaration order, quoting strings and leaving the int and
        // long fields bare, e.g. permType=0 and createDate=0.
        return "ImpowerLogBean{" +
                "mId='" + mId + '\'' +
                ", permId='" + permId + '\'' +
                ", onePermId='" + onePermId + '\'' +
                ", permType=" + permType +
                ", authorizerType='" + authorizerType + '\'' +
                ", authorizerNickname='" + authorizerNickname + '\'' +
                ", unlockUserMobile='" + unlockUserMobile + '\'' +
                ", unlockUserNickname='" + unlockUserNickname + '\'' +
                ", unlockUserPhoto='" + unlockUserPhoto + '\'' +
                ", status=" + status +
                ", authorizerMobile='" + authorizerMobile + '\'' +
                ", authorizerPhoto='" + authorizerPhoto + '\'' +
                ", createDate=" + createDate +
                ", weekDay='" + weekDay + '\'' +
                ", permStopTime=" + permStopTime +
                ", mid='" + mid + '\'' +
                ", repeatPermId='" + repeatPermId + '\'' +
                ", todayTime='" + todayTime + '\'' +
                '}';
    }

    /**
     * Returns mId, not mid; the two can hold different values.
     */
    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getPermId() {
        return permId;
    }

    public void setPermId(String permId) {
        this.permId = permId;
    }

    public String getOnePermId() {
        return onePermId;
    }

    public void setOnePermId(String onePermId) {
        this.onePermId = onePermId;
    }

    public int getPermType() {
        return permType;
    }

    public void setPermType(int permType) {
        this.permType = permType;
    }

    public String getAuthorizerType() {
        return authorizerType;
    }

    public void setAuthorizerType(String authorizerType) {
        this.authorizerType = authorizerType;
    }

    public String getAuthorizerNickname() {
        return authorizerNickname;
    }

    public void setAuthorizerNickname(String authorizerNickname) {
        this.authorizerNickname = authorizerNickname;
    }

    public String getUnlockUserMobile() {
        return unlockUserMobile;
    }

    public void setUnlockUserMobile(String unlockUserMobile) {
        this.unlockUserMobile = unlockUserMobile;
    }

    public String getUnlockUserNickname() {
        return unlockUserNickname;
    }

    public void setUnlockUserNickname(String unlockUserNickname) {
        this.unlockUserNickname = unlockUserNickname;
    }

    public String getUnlockUserPhoto() {
        return unlockUserPhoto;
    }

    public void setUnlockUserPhoto(String unlockUserPhoto) {
        this.unlockUserPhoto = unlockUserPhoto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuthorizerMobile() {
        return authorizerMobile;
    }

    public void setAuthorizerMobile(String authorizerMobile) {
        this.authorizerMobile = authorizerMobile;
    }

    public String getAuthorizerPhoto() {
        return authorizerPhoto;
    }

    public void setAuthorizerPhoto(String authorizerPhoto) {
        this.authorizerPhoto = authorizerPhoto;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public long getPermStopTime() {
        return permStopTime;
    }

    public void setPermStopTime(long permStopTime) {
        this.permStopTime = permStopTime;
    }

    /**
     * Returns the lowercase mid, independent of getId.
     */
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getRepeatPermId() {
        return repeatPermId;
    }

    public void setRepeatPermId(String repeatPermId) {
        this.repeatPermId = repeatPermId;
    }

    public String getTodayTime() {
        return todayTime;
    }

    public void setTodayTime(String todayTime) {
        this.todayTime = todayTime;
    }
}
