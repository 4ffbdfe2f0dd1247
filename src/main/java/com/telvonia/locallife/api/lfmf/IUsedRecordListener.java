/*
 * Callback contract whose single method is handed a list of DeviceUsedRecordBean records.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.DeviceUsedRecordBean;

import java.util.List;

public interface IUsedRecordListener {
    void showList(List<DeviceUsedRecordBean> list);
}
