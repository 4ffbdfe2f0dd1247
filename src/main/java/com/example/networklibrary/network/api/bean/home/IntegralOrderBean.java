package com.example.networklibrary.network.api.bean.home;

/***
 *              积分兑换订单
 */
public class IntegralOrderBean {

    /**
     * integralGoodsPicture : 商品图片
     * integralGoodsName : 商品名称
     * integralGoodsIntegral : 单个所需积分
     * integralOrderId : 1
     * integralOrderNumber : 订单编号
     * integralGoodsNumber : 购买数量
     * orderIntegral : 订单总共积分
     * communityId : 0
     * status : 0
     * integralGoodsId : 1
     */

    public String integralGoodsPicture;
    public String integralGoodsName;
    public int integralGoodsIntegral;
    public long integralOrderId;
    public String integralOrderNumber;
    public int integralGoodsNumber;
    /**
     * orderIntegral is the order total as received; nothing here recomputes it from
     * integralGoodsNumber and integralGoodsIntegral.
     */
    public int orderIntegral;
    public long communityId;
    public int status;// 订单状态：0待兑换，1待领取，2已完成
    public long integralGoodsId;
}
