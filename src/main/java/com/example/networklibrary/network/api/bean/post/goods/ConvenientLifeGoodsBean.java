/*
 * Holds one goods listing with its original and discounted prices, with no logic.
 */
package com.example.networklibrary.network.api.bean.post.goods;

public class ConvenientLifeGoodsBean {


    /**
     * discount : 8
     * discountEndTime : 1580057280000
     * discountPrice : 2.4
     * originalPrice : 3.0
     * name : 脆皮猪儿（10个装）
     * limitBuyNumber : null
     * goodsId : 5
     */

    public Double discount;
    public String discountEndTime;
    public String mainPicture;
    public double discountPrice;
    public double originalPrice;
    public String name;
    public Integer limitBuyNumber;
    public long goodsId;
}
