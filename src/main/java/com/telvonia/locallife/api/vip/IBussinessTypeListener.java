/*
 * Callback through which VipApi's queryBussinessType hands over the type list unchanged.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.BussinessTypeBean;

import java.util.List;

public interface IBussinessTypeListener {
    void showType(List<BussinessTypeBean> result);
}
