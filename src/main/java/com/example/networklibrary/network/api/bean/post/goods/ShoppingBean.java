package com.example.networklibrary.network.api.bean.post.goods;

import com.example.commonlibrary.shopping.entity.ShoppingEntity;

import java.util.List;

public class ShoppingBean {


    /**
     * goodsList (Array[ShoppingEntity], optional): 商品列表 ,
     * communityId (number, optional): 小区id ,
     * deliveryType (number, optional): 配送方式 0自提 1配送
     */

    public List<ShoppingEntity> goodsList;
    public long communityId;
    /**
     * When unset this holds 0, which the list above gives as pickup.
     */
    public int deliveryType;
}
