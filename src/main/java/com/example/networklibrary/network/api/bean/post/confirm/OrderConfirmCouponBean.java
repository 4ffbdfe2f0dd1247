/*
 * Holds one coupon offered while confirming an order, and implements Serializable.
 */
package com.example.networklibrary.network.api.bean.post.confirm;

import java.io.Serializable;

public class OrderConfirmCouponBean implements Serializable {

    /**
     * couponName : shenqaing
     * endTime : 1579790940000
     * requirePrice : 0
     * couponRange : 0
     * couponId : 22
     * couponType : 2
     * ifOverlay : 1
     * couponPrice : 0
     * communityName : null
     * status : 0
     * userCouponId : 9
     */

    public String couponName;
    /**
     * This field is boxed, so a missing end time stays null.
     */
    public Long endTime;
    /**
     * requirePrice and couponPrice are whole numbers, so they cannot hold fractional amounts.
     */
    public int requirePrice;
    public int couponRange;
    public long couponId;
    public int couponType;
    public int ifOverlay;
    public int couponPrice;
    public String communityName;
    public int status;
    public long userCouponId;
}
