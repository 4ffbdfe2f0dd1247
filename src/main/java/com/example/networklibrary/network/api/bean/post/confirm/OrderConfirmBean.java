/*
 * Holds the data for confirming an order: totals and fees as doubles, the delivery slot, the line
 * items as OrderConfirmDetailBean and the usable coupons as OrderConfirmCouponBean.
 */
package com.example.networklibrary.network.api.bean.post.confirm;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmBean implements Serializable{

    /**
     * ifLFMF : 0
     * deliveryDateCN : 今天
     * orderAllPrice : 50
     * orderDiscountPrice : 0.000
     * deliveryFee : 4.0
     * packFee : 1.0
     * deliveryDate : 2020-01-21 11:15:00
     * couponList : [{"couponName":"shenqaing","endTime":1579790940000,"requirePrice":0,"couponRange":0,"couponId":22,"couponType":2,"ifOverlay":1,"couponPrice":0,"communityName":null,"status":0,"userCouponId":9}]
     */

    public int ifLFMF;
    public String address;
    public String name;
    public String deliveryDateCN;
    /**
     * Totals are doubles, so sums can carry binary rounding error.
     */
    public double orderAllPrice;
    public double orderDiscountPrice;
    public String mobile;
    public double deliveryFee;
    public double packFee;
    /**
     * The date and time come as one unparsed string, with deliveryDateCN as its display label.
     */
    public String deliveryDate;
    public List<OrderConfirmDetailBean> detailList;
    public List<OrderConfirmCouponBean> couponList;
}
