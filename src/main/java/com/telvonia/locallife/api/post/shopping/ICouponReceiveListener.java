package com.telvonia.locallife.api.post.shopping;

/**
 * 优惠券领取结果回调
 */
public interface ICouponReceiveListener {
    /**
     * 优惠券领取结果回调
     *
     * @param result 领取结果
     */
    void couponListListener(int result);
}
