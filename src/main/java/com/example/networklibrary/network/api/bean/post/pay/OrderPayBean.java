package com.example.networklibrary.network.api.bean.post.pay;

public class OrderPayBean {


    /**
     * payChannel (number, optional): 支付渠道 2微信
     * orderNumber (number, optional): 订单编号
     */

    public String payChannel;
    /**
     * Strings: order numbers contain letters, though the list above says number.
     */
    public String orderNumber;
}
