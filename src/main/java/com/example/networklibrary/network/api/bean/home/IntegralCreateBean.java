/*
 * Order-creation request: goods id and community id as longs, and quantity as an int that defaults
 * to 0.
 */
package com.example.networklibrary.network.api.bean.home;

/***
 * 创建订单
 *
 */
public class IntegralCreateBean {

    /**
     * integralGoodsId : 0
     * number : 0
     * communityId : 0
     */

    public long integralGoodsId;
    public int number;
    public long communityId;

}
