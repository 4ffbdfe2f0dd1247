package com.example.networklibrary.network.api.bean.post.add;

public class UsedAddBean {


    /**
     * orderPrice (number, optional): 订单金额 ,
     * communityId (number, optional): 小区id ,
     * remark (string, optional): 备注 ,
     * usedGoodsId (number, optional): 闲置id
     */

    public double orderPrice;
    public long communityId;
    /**
     * The only non-numeric field; the ids and price hold 0 when unset.
     */
    public String remark;
    public long usedGoodsId;
}
