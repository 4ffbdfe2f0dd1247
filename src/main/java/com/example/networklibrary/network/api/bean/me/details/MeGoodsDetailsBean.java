/*
 * Holds an order's header values along with its detailList of MeDetailsBean lines. status and
 * returnStatus each have a text counterpart, statusCN and returnStatusCN, kept beside the int.
 */
package com.example.networklibrary.network.api.bean.me.details;

import java.util.List;

public class MeGoodsDetailsBean {
    public List<MeDetailsBean> detailList;
    public String userMobile;
    public int payWay;
    public int returnStatus;
    public String userName;
    public double orderAllPrice;
    public String orderNumber;
    public double packFee;
    public long orderId;
    /**
     * Boxed, so it may be null. payTime and payDate are primitive longs and read 0 when never
     * assigned.
     */
    public Long createDate;
    public long payTime;
    public long payDate;
    public String coupon;
    public int deliveryType;
    public double returnAllPrice;
    public String statusCN;
    public double deliveryFee;
    public String remark;
    public int status;
    public int isPay;
    public double orderDiscountPrice;
    public String returnStatusCN;
    public String deliveryTimeCN;
    public String address;
}
