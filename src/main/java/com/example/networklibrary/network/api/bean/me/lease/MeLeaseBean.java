package com.example.networklibrary.network.api.bean.me.lease;

/**
 * Lease order row; the fields the sample shows as null are boxed.
 */
public class MeLeaseBean {


    /**
     * leasePrice : 10.0
     * startTime : null
     * communityName : 金地E城
     * name : 4k26英寸
     * unit : null
     * endTime : null
     * leaseGoodsOrderId : 35
     * goodsUnit : 台
     * orderPrice : 10.0
     * status : 0
     * leaseAllPrice : 0.0
     * leaseGoodsId : 5
     * leaseGoodsOrderNumber : 20200122175411786114L4829
     */

    public double leasePrice;
    public String mainPicture;
    /**
     * Boxed like unit and endTime, so a null from the server stays null rather than becoming 0.
     */
    public Long startTime;
    public String communityName;
    public String name;
    public Long unit;
    public Long endTime;
    public long leaseGoodsOrderId;
    public String goodsUnit;
    public double orderPrice;
    public int status;
    public double leaseAllPrice;
    public long leaseGoodsId;
    public String leaseGoodsOrderNumber;
}
