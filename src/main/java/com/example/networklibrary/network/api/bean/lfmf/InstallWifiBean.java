/*
 * Groups a deviceNumber with a wifiName and wifiPassword as plain public strings.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class InstallWifiBean {
    public String deviceNumber;
    public String wifiName;
    public String wifiPassword;
}
