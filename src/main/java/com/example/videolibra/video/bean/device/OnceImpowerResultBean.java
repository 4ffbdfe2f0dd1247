/*
 * Holds one onePermId string; because there is no toString override, it prints in Object's default
 * class@hash form.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 添加一次性授权的结果
 */


public class OnceImpowerResultBean {

    private String onePermId;

    public String getOnePermId() {
        return onePermId;
    }

    public void setOnePermId(String onePermId) {
        this.onePermId = onePermId;
    }
}
