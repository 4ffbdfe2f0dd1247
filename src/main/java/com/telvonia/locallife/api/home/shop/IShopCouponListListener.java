/*
 * Receives the coupon list from LFShopApi.queryCouponList after it goes through Api.data.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.CouponStatusBean;

import java.util.List;

public interface IShopCouponListListener {
    void showCouponList(List<CouponStatusBean> list);
}
