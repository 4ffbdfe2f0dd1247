/*
 * Connectivity helpers built on ConnectivityManager and WifiManager. Both checks count a missing
 * active network as not connected. The Wi-Fi helpers read the current connection info and pass its
 * values on unchanged.
 */
package com.example.videolibra.video.camera.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetUtil {

    /**
     * 是否有可用网络
     */
    public static boolean isNetConn(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否是 Wi-Fi
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Needs a connected active network whose type is Wi-Fi, so a phone on mobile data gets
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前连接的 Wi-Fi 名称（系统给出的带引号）
     */
    public static String getConnectWifiSsid(WifiManager wifiManager) {
        // The name comes back as the system gives it, quotes included, so it has to be stripped
        // before comparing it with a bare name.
        return wifiManager.getConnectionInfo().getSSID();
    }

    /**
     * 当前连接的 Wi-Fi 频率（MHz）
     */
    public static int getConnectWifiFrequency(WifiManager wifiManager) {
        return wifiManager.getConnectionInfo().getFrequency();
    }
}
