package com.example.networklibrary.network.api.bean.post.goods;

public class ShoppingCartDataBean {
    /**
     * limitBuyNumber : null
     * discount : null
     * originalPrice : 15.0
     * buyOriginalPrice : 45.0
     * goodsName : 哈哈
     * buyPrice : 45.0
     * standardId : 1
     * buyNumber : 3
     * standardName : 辣的第一
     * storeNumber : 6
     */

    public Integer limitBuyNumber;
    public Double discount;
    public String originalPrice;
    /**
     * Prices are Strings. In the sample, originalPrice 15.0 times buyNumber 3 gives buyPrice and
     * buyOriginalPrice 45.0.
     */
    public String buyOriginalPrice;
    public String goodsName;
    public String buyPrice;
    public long standardId;
    public int buyNumber;
    public String standardName;
    public int storeNumber;
    public String picture;
}
