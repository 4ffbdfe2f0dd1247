/*
 * Represents one history photo with its date and id, plus two boolean flags, isShowDel and isDel,
 * which setters can toggle after construction.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 监控历史是否显示删除按钮
 */


public class HistoryDateBean {

    private String monitorPhoto;
    private String monitorDate;
    private String photoId;
    private boolean isShowDel;
    private boolean isDel;

    /**
     * This is the only constructor and it takes all five values, so there is no no-argument form;
     * code creating an instance must supply both flags up front.
     */
    public HistoryDateBean(String monitorPhoto, String monitorDate, String photoId, boolean isShowDel, boolean isDel) {
        this.monitorPhoto = monitorPhoto;
        this.monitorDate = monitorDate;
        this.photoId = photoId;
        this.isShowDel = isShowDel;
        this.isDel = isDel;
    }

    @Override
    public String toString() {
        return "HistoryDateBean{" +
                "monitorPhoto='" + monitorPhoto + '\'' +
                ", monitorDate='" + monitorDate + '\'' +
                ", photoId='" + photoId + '\'' +
                ", isShowDel=" + isShowDel +
                ", isDel=" + isDel +
                '}';
    }

    /**
     * The boolean accessors follow the JavaBean is/set form, which gives properties named showDel
     * and del.
     */
    public boolean isShowDel() {
        return isShowDel;
    }

    /**
     * Changes only the flag; photo, date and id stay as passed to the constructor unless their own
     * setters are called.
     */
    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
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

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
