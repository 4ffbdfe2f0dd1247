/*
 * Holds one identifier in field mId, which getId returns; an instance that was never set prints
 * InitCameraBean{mId='null'}.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 摄像头初始化--返回id
 */


public class InitCameraBean {

    private String mId;

    @Override
    public String toString() {
        return "InitCameraBean{" +
                "mId='" + mId + '\'' +
                '}';
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }
}
