/*
 * Holds a monitor photo, time and type, all as Strings, unlike DateMonitorBean's int monitorType.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class MonitorHistoryBean {
    public String monitorPhoto;
    public String monitorTime;
    public String monitorType;
}
