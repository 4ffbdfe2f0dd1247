package com.example.networklibrary.network.api.bean.post.pay;

public class QueryPayResultBean {

    /**
     * returnCode : SUCCESS
     * tradeStateDesc : 支付失败,请更换支付方式重新支付
     * resultCode : SUCCESS
     * cashFee : 1
     * bankType : CFT
     * tradeType : APP
     * tradeState : FAIL
     * totalFee : 1
     * timeEnd : 20190429193206
     */

    public String returnCode;
    public String tradeStateDesc;
    public String resultCode;
    /**
     * Fees arrive as Strings, e.g. "1".
     */
    public String cashFee;
    public String openid;
    public String bankType;
    public String nonceStr;
    public String sign;
    public String appId;
    public String tradeType;
    public String outTradeNo;
    /**
     * Check this for the outcome: the sample has returnCode and resultCode SUCCESS while
     * tradeState is FAIL.
     */
    public String tradeState;
    public String transactionId;
    public String mchId;
    public String totalFee;
    public String timeEnd;
}
