/*
 * Nested read-only model of a device attribute message. It holds a list of devices; each device
 * has a services block, and that block holds a version block with two version strings. No code
 * shown here sets any field, so every level can be null. Code that reaches g_version has to check
 * devices, services and device_version in turn.
 */
package com.example.videolibra.video.camera.bean;

import java.util.List;

/**
 * 设备属性消息（119）
 */
public class DeviceBean {

    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public static class DevicesBean {

        private ServicesBean services;

        public ServicesBean getServices() {
            return services;
        }
    }

    public static class ServicesBean {

        private DeviceVersionBean device_version;

        public DeviceVersionBean getDevice_version() {
            return device_version;
        }
    }

    public static class DeviceVersionBean {

        private String g_version;
        private String net_g_version;

        public String getG_version() {
            return g_version;
        }

        public String getNet_g_version() {
            return net_g_version;
        }
    }
}
