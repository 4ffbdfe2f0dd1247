/*
 * Holds payment parameters as plain strings, with no logic, so any timestamp or amount format
 * passes through unchanged.
 */
package com.example.networklibrary.network.api.bean.post.pay;

public class PayReturnBean {

    public String tradeType;
    public String nonceStr;
    public String codeUrl;
    public String prepayId;
    public String orderStr;
    //App需要
    public String appId;
    public String partnerId;
    public String wxpayPackage;
    public String timeStamp;
    public String paySign;
    //H5需要
    public String mwebUrl;
}
