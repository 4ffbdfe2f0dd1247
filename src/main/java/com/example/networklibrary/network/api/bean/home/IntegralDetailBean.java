package com.example.networklibrary.network.api.bean.home;

/***
 * 积分商城商品详情
 */
public class IntegralDetailBean {

    /**
     * integralGoodsId : 0
     * name : 商品名称
     * mainPicture : 商品图片
     * integral : 所需积分
     * storeNumber : 可兑换库存
     * limitBuyNumber : 每人限制购买数量
     * stationAddress : 领取地址
     * content : 图文内容
     */

    public long integralGoodsId;
    public String name;
    public String mainPicture;
    public int integral;
    public int storeNumber;
    /**
     * limitBuyNumber is the per-person limit, separate from the storeNumber stock.
     */
    public int limitBuyNumber;
    public String stationAddress;
    public String content;
}
