/*
 * Callback through which VipApi's queryRecord hands over the recharge record list after Api.data.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.ChargeRecordBean;

import java.util.List;

public interface IChargeRecordListener {
    void showRecord(List<ChargeRecordBean> result);
}
