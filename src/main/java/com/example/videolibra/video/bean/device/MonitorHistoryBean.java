/*
 * Holds one monitor history entry as four Strings: a remark, a photo, a date and a type. It has
 * the same first three fields as TodayMonitorBean plus monitorType, but it does not implement
 * Serializable.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 历史监控的实体
 */


public class MonitorHistoryBean {

    private String monitorRemark;
    private String monitorPhoto;
    private String monitorDate;
    /**
     * Stored as a String, not as an int code, so it defaults to null.
     */
    private String monitorType;

    @Override
    public String toString() {
        // Quotes all four values, so unset ones appear as 'null', e.g. monitorType='null'.
        return "MonitorHistoryBean{" +
                "monitorRemark='" + monitorRemark + '\'' +
                ", monitorPhoto='" + monitorPhoto + '\'' +
                ", monitorDate='" + monitorDate + '\'' +
                ", monitorType='" + monitorType + '\'' +
                '}';
    }

    public String getMonitorRemark() {
        return monitorRemark;
    }

    public void setMonitorRemark(String monitorRemark) {
        this.monitorRemark = monitorRemark;
    }

    public String getMonitorPhoto() {
        return monitorPhoto;
    }

    public void setMonitorPhoto(String monitorPhoto) {
        this.monitorPhoto = monitorPhoto;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }
}
