/*
 * Callback contract whose single method is handed a list of DateMonitorBean items.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.DateMonitorBean;

import java.util.List;

public interface IDateMonitorListener {
    void dateMonitorListener(List<DateMonitorBean> bean);
}
