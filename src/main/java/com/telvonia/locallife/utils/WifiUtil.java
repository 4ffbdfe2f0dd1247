package com.telvonia.locallife.utils;

/**
 * 按频率 (MHz) 判断 WiFi 频段，-1 表示未知
 */
public class WifiUtil {

    public static boolean is24GHz(int freq) {
        return freq > 2400 && freq < 2500;
    }

    public static boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }
}
