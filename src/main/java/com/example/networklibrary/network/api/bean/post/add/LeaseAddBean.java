package com.example.networklibrary.network.api.bean.post.add;

public class LeaseAddBean {


    /**
     * orderPrice (number, optional): 订单金额,
     * communityId (number, optional): 小区id,
     * leaseGoodsId (number, optional): 小区租借商品id
     */

    public double orderPrice;
    /**
     * Primitive ids: an unset one holds 0, never null.
     */
    public long communityId;
    public long leaseGoodsId;
}
