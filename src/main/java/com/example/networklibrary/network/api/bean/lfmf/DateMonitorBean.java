/*
 * Mutable holder for one monitor entry's date, photo, remark, int type and photoId, plus two
 * boolean flags.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class DateMonitorBean {
    public boolean isDel;
    public boolean isShowDel;
    public String monitorDate;
    public String monitorPhoto;
    public String monitorRemark;
    public int monitorType;
    public String photoId;
}
