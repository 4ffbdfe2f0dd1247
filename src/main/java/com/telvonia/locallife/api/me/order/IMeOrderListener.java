/*
 * Callback that receives the user's purchase order list after a status query.
 */
package com.telvonia.locallife.api.me.order;

import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;

import java.util.List;

/**
 * 回调接口
 *
 */
public interface IMeOrderListener {
    void orderListener(List<MeGoodsOrderBean> meGoodsOrderBeans);
}
