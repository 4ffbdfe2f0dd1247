package com.example.networklibrary.network.api.bean.post.goods;

public class CouponListBean {


    /**
     * requirePrice : 200
     * ifReceive : 0
     * couponId : 24
     * couponPrice : 100
     * endTime : null
     * count : 79
     * couponType : 2
     * couponName : 消费200使用
     */

    public int requirePrice;
    public int ifReceive;
    public long couponId;
    public int couponPrice;
    /**
     * Boxed because the sample shows null; requirePrice and couponPrice hold whole amounts only.
     */
    public Long endTime;
    public int count;
    public int couponType;
    public String couponName;
}
