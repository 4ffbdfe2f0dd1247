/*
 * Callback through which MeCouponApi delivers the user's coupon list, after it has passed through
 * Api.data.
 */
package com.telvonia.locallife.api.me.coupon;

import com.example.networklibrary.network.api.bean.me.coupon.MeCouponBean;

import java.util.List;

public interface IMeCouponListListener {
    void userCouponList(List<MeCouponBean> data);
}
