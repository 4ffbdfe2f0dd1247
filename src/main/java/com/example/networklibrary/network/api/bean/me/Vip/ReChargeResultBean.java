/*
 * Adds the order number to the inherited pay parameters and exposes all of them through getters.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

import com.example.networklibrary.network.api.bean.post.pay.PayReturnBean;

/**
 * The recharge order number with the WeChat pay parameters of PayReturnBean.
 */
public class ReChargeResultBean extends PayReturnBean {

    /**
     * Public and also readable through getOrderNum, so either form of access works.
     */
    public String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * These getters read fields inherited from PayReturnBean, which must stay visible to
     * subclasses for this to compile.
     */
    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getWxpayPackage() {
        return wxpayPackage;
    }

    public String getPaySign() {
        return paySign;
    }
}
