/*
 * Read-only holder for one member: phone number, display name, photo, and the two integer flags
 * described below. No code shown here sets the fields, so each getter returns null or 0 until they
 * are filled.
 */
package com.example.videolibra.video.bean.device;

/**
 * 设备家庭成员：master 1 管理员；regStatus 1 已注册
 */
public class FamilyListBean {

    private String mobile;
    private String nickname;
    private String photo;
    private int master;
    private int regStatus;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getMaster() {
        return master;
    }

    public int getRegStatus() {
        return regStatus;
    }
}
