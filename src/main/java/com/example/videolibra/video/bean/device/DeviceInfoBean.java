/*
 * Pairs a defaultMId string with a list of DeviceInfoListBean entries. setDevices stores the list
 * reference as given, and getDevices returns that same reference.
 */
package com.example.videolibra.video.bean.device;

import java.util.List;

/**
 * @描述 所有设备信息
 */


public class DeviceInfoBean {

    private String defaultMId;
    private List<DeviceInfoListBean> devices;

    public String getDefaultMId() {
        return defaultMId;
    }

    @Override
    public String toString() {
        // Concatenating the list calls its toString, which for standard lists prints each
        // element's own toString; a null list prints devices=null.
        return "DeviceInfoBean{" +
                "defaultMId='" + defaultMId + '\'' +
                ", devices=" + devices +
                '}';
    }

    public void setDefaultMId(String defaultMId) {
        this.defaultMId = defaultMId;
    }

    public List<DeviceInfoListBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceInfoListBean> devices) {
        this.devices = devices;
    }
}
