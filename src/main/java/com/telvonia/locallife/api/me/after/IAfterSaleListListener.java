/*
 * Callback that receives the after-sale list that AfterSaleApi passes through Api.data.
 */
package com.telvonia.locallife.api.me.after;

import com.example.networklibrary.network.api.bean.me.after.AfterSaleBean;

import java.util.List;

/**
 * 订单售后列表
 */
public interface IAfterSaleListListener {
    void afterSaleList(List<AfterSaleBean> data);
}
