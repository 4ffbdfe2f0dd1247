/*
 * Holds one goods order from the user's order list as plain public fields with no logic. Each line
 * item sits in detailList as a MeOrderDetailsListBean, and status pairs a numeric code with
 * ready-made display text in statusString.
 */
package com.example.networklibrary.network.api.bean.me.order;

import java.util.List;

public class MeGoodsOrderBean {

    /**
     * buyAllNumber : 2
     * communityName : 金地E城
     * orderNumber : 20200121184819558670S8986
     * orderId : 39
     * communityId : 2
     * status : 0
     * statusString : 待支付
     * createDate : 2020-01-21 18:48:19
     * orderAllPrice : 7.0
     * deliveryType : 1
     */

    public int buyAllNumber;
    public String communityName;
    public String orderNumber;
    public long orderId;
    public long communityId;
    public int status;
    public String statusString;
    public String createDate;
    public double orderAllPrice;
    public int deliveryType;
    public List<MeOrderDetailsListBean> detailList;

}
