/*
 * Holds one repeatPermId string; because there is no toString override, it prints in Object's
 * default class@hash form.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 提交授权成功返回的id
 */


public class CommitImpowerBean {

    private String repeatPermId;

    public String getRepeatPermId() {
        return repeatPermId;
    }

    public void setRepeatPermId(String repeatPermId) {
        this.repeatPermId = repeatPermId;
    }
}
