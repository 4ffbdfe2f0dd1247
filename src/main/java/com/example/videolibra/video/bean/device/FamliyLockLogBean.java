/*
 * Wraps one openTime string, kept exactly as set; toString prints it quoted, or as openTime='null'
 * when unset.
 */
package com.example.videolibra.video.bean.device;

/**
 * @描述 开锁日志
 */


public class FamliyLockLogBean {

    private String openTime;

    @Override
    public String toString() {
        return "FamliyLockLogBean{" +
                "openTime='" + openTime + '\'' +
                '}';
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
