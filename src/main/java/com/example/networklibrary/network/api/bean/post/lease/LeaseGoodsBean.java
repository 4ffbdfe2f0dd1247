package com.example.networklibrary.network.api.bean.post.lease;

public class LeaseGoodsBean {


    /**
     * availableCount : 2
     * unit : null
     * leaseGoodsId : 5
     * name : 4k26英寸
     * mainPicture : null
     * count : 2
     * communityName : 金地E城
     * goodsUnit : 天
     * price : 1.0
     * status : null
     */

    public int availableCount;
    /**
     * Double here, where MeLeaseBean holds unit as Long; boxed so null stays null.
     */
    public Double unit;
    public long leaseGoodsId;
    public String name;
    public String mainPicture;
    public int count;
    public String communityName;
    public String goodsUnit;
    public double price;
    public int status;
}
