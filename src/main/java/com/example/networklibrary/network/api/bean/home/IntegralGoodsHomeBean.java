package com.example.networklibrary.network.api.bean.home;

/***
 * 积分商品首页
 */
public class IntegralGoodsHomeBean{

    /**
     * integralGoodsId : 0
     * name : 商品名称
     * mainPicture : 商品图片
     * integral : 所需积分
     */

    public long integralGoodsId;
    public String name;
    public String mainPicture;
    /**
     * These four fields match the first four of IntegralDetailBean.
     */
    public int integral;

}
