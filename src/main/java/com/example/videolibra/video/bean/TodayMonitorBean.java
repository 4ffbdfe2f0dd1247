/*
 * Holds one monitor entry as three independent String values: a remark, a photo and a date. They
 * are read and written only through plain getters and setters, with no checks.
 */
package com.example.videolibra.video.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization, since all three
 * fields are Strings.
 */
public class TodayMonitorBean implements Serializable {

    private String monitorRemark;
    private String monitorPhoto;
    private String monitorDate;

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

    @Override
    public String toString() {
        return "TodayMonitorBean{" +
                "monitorRemark='" + monitorRemark + '\'' +
                ", monitorPhoto='" + monitorPhoto + '\'' +
                ", monitorDate='" + monitorDate + '\'' +
                '}';
    }
}
