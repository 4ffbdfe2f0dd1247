/*
 * Holds one scan result: name and level are public fields, while frequency is set once and read
 * through its getter.
 */
package com.example.videolibra.video.camera.bean;

/**
 * 扫描到的 Wi-Fi：名称、信号强度、频率
 */
public class WifiBean {

    public String wifiName;
    public int wifiLevel;
    private int frequency;

    public WifiBean(String wifiName, int wifiLevel, int frequency) {
        this.wifiName = wifiName;
        this.wifiLevel = wifiLevel;
        this.frequency = frequency;
    }

    public int getFrequency() {
        return frequency;
    }
}
