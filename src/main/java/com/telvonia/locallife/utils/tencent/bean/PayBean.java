/*
 * Holds the six WeChat Pay fields a client-side payment call needs, all as strings. The only
 * constructor takes every value at once, and the setters replace single fields afterwards.
 * Implementing Serializable lets a whole instance be written out through Java serialization in one
 * piece.
 */
package com.telvonia.locallife.utils.tencent.bean;

import java.io.Serializable;

/**
 * 微信支付参数返回Bean
 */
public class PayBean implements Serializable {

    private String weChatPartnerId;//商家向财付通申请的商家id
    private String weChatPrepayId;//预支付订单类
    private String weChatPackage;//商家根据财付通文档填写的数据和签名
    private String weChatNonceStr;//随机串，防重发
    /**
     * Kept as text rather than a number, so nothing here checks its format or range.
     */
    private String weChatTimestamp;//时间戳，防重发
    private String weChatSign;//商家根据微信开放平台文档对数据做的签名

    /**
     * Every parameter is a String, so passing them out of order compiles and silently swaps
     * fields; the order here must match the field order above.
     */
    public PayBean(String weChatPartnerId, String weChatPrepayId, String weChatPackage, String weChatNonceStr, String weChatTimestamp, String weChatSign) {
        this.weChatPartnerId = weChatPartnerId;
        this.weChatPrepayId = weChatPrepayId;
        this.weChatPackage = weChatPackage;
        this.weChatNonceStr = weChatNonceStr;
        this.weChatTimestamp = weChatTimestamp;
        this.weChatSign = weChatSign;
    }

    public String getWeChatNonceStr() {
        return weChatNonceStr;
    }

    public void setWeChatNonceStr(String weChatNonceStr) {
        this.weChatNonceStr = weChatNonceStr;
    }

    public String getWeChatPartnerId() {
        return weChatPartnerId;
    }

    public void setWeChatPartnerId(String weChatPartnerId) {
        this.weChatPartnerId = weChatPartnerId;
    }

    public String getWeChatPrepayId() {
        return weChatPrepayId;
    }

    public void setWeChatPrepayId(String weChatPrepayId) {
        this.weChatPrepayId = weChatPrepayId;
    }

    public String getWeChatPackage() {
        return weChatPackage;
    }

    public void setWeChatPackage(String weChatPackage) {
        this.weChatPackage = weChatPackage;
    }

    public String getWeChatTimestamp() {
        return weChatTimestamp;
    }

    public void setWeChatTimestamp(String weChatTimestamp) {
        this.weChatTimestamp = weChatTimestamp;
    }

    public String getWeChatSign() {
        return weChatSign;
    }

    public void setWeChatSign(String weChatSign) {
        this.weChatSign = weChatSign;
    }
}
