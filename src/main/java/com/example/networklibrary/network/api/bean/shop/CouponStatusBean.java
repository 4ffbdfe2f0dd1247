/*
 * One coupon offer with its merchant, name, limit text, expiry as a long and an icon.
 */
package com.example.networklibrary.network.api.bean.shop;

/**
 * status 1 can be received, 4 received.
 */
public class CouponStatusBean {

    private String couponId;
    private String businessName;
    private String couponName;
    private String couponLimit;
    private long timeOut;
    private String icon;
    private int status;

    public String getCouponId() {
        return couponId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponLimit() {
        return couponLimit;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter, so status can change after the object is built. The coupon entries of
     * ShopDeatlBean use different status codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
