/*
 * Holds the fields of one authorization record: its repeatPermId, the device id, the unlocking
 * user's mobile and photo, a repeat type, a weekDay string, a remark and two long date values. All
 * ten fields are stored as set and returned unchanged by their getters.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 授权信息
 */


public class ImpowerInfoBean {

    private String repeatPermId;
    /**
     * Accessed through getId and setId; the lowercase mid field is a separate value with its own
     * getMid and setMid.
     */
    private String mId;
    private String unlockUserMobile;
    /**
     * An int code that defaults to 0; no set of allowed values is defined here.
     */
    private int repeatType;
    /**
     * Kept as one String; this class neither splits nor validates it.
     */
    private String weekDay;
    private String remark;
    /**
     * createDate and modifyDate are longs that read 0 until set, and toString prints them as bare
     * numbers.
     */
    private long createDate;
    private long modifyDate;
    private String unlockUserPhoto;
    private String mid;

    @Override
    public String toString() {
        // Prints all ten fields with strings quoted, so an unset remark shows as remark='null'.
        return "ImpowerInfoBean{" +
                "repeatPermId='" + repeatPermId + '\'' +
                ", mId='" + mId + '\'' +
                ", unlockUserMobile='" + unlockUserMobile + '\'' +
                ", repeatType=" + repeatType +
                ", weekDay='" + weekDay + '\'' +
                ", remark='" + remark + '\'' +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                ", unlockUserPhoto='" + unlockUserPhoto + '\'' +
                ", mid='" + mid + '\'' +
                '}';
    }

    public String getRepeatPermId() {
        return repeatPermId;
    }

    public void setRepeatPermId(String repeatPermId) {
        this.repeatPermId = repeatPermId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getUnlockUserMobile() {
        return unlockUserMobile;
    }

    public void setUnlockUserMobile(String unlockUserMobile) {
        this.unlockUserMobile = unlockUserMobile;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getUnlockUserPhoto() {
        return unlockUserPhoto;
    }

    public void setUnlockUserPhoto(String unlockUserPhoto) {
        this.unlockUserPhoto = unlockUserPhoto;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
