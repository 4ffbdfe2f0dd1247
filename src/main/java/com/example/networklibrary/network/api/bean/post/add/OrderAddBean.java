package com.example.networklibrary.network.api.bean.post.add;

import com.example.commonlibrary.shopping.entity.ShoppingEntity;

import java.util.List;

public class OrderAddBean {

    /**
     * deliveryTime (string, optional): 配送时间 ,
     * lackStock (string, optional): 缺货处理状态 0不处理 1电话协商 2取消订单并退款 ,
     * address (string, optional): 收货地址 ,
     * communityId (number, optional): 小区id ,
     * userCouponId (number, optional): 用户优惠券id ,
     * goodsList (Array[ShoppingEntity], optional): 商品列表 ,
     * userMobile (string, optional): 用户电话 ,
     * userName (string, optional): 用户名 ,
     * deliveryType (number, optional): 配送方式 0上门自取 1自家配送 ,
     * remark (string, optional): 备注
     */

    public String deliveryTime;
    /**
     * A String, yet its values are the codes 0, 1 and 2 listed above.
     */
    public String lackStock;
    public String address;
    public long communityId;
    /**
     * Boxed so an order without a coupon can carry null; communityId, a primitive, defaults to 0
     * instead.
     */
    public Long userCouponId;
    public List<ShoppingEntity> goodsList;
    public String userMobile;
    public String userName;
    public int deliveryType;
    public String remark;
}
