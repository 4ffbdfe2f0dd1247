/*
 * Holds one user coupon's ids, name, type, prices, range and status. endTime is a boxed Long that
 * may be null, while the other numbers are primitives.
 */
package com.example.networklibrary.network.api.bean.me.coupon;

public class MeCouponBean {
    public String couponName;
    public long couponId;
    public int couponType;
    public double requirePrice;
    public String communityName;
    public double couponPrice;
    public int couponRange;
    public int ifOverlay;
    public Long endTime;
    public long userCouponId;
    public int status;
}
