package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;

import java.util.List;

/**
 * 优惠券列表回调
 */
public interface ICouponListListener {
    /**
     * 优惠券列表回调
     *
     * @param list 优惠券列表
     */
    void couponListListener(List<CouponListBean> list);
}
