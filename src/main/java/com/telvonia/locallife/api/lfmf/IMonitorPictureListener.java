/*
 * Callback contract whose single method is handed a list of MonitorHistoryBean records.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.MonitorHistoryBean;

import java.util.List;

public interface IMonitorPictureListener {
    void monitorPictureListener(List<MonitorHistoryBean> bean);
}
