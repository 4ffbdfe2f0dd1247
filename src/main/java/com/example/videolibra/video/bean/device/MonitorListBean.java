/*
 * Summarises one monitor date with a photo string and an int photoNum. The count is stored as
 * given and is never derived from the photo field.
 */
package com.example.videolibra.video.bean.device;

public class MonitorListBean {

    private String monitorDate;
    private String photo;
    /**
     * Defaults to 0 and accepts any int, including negative values, since setPhotoNum does no
     * check.
     */
    private int photoNum;

    @Override
    public String toString() {
        return "MonitorListBean{" +
                "monitorDate='" + monitorDate + '\'' +
                ", photo='" + photo + '\'' +
                ", photoNum=" + photoNum +
                '}';
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }
}
