/*
 * Holds one line item of a goods order, with no logic.
 */
package com.example.networklibrary.network.api.bean.me.order;

public class MeOrderDetailsListBean {

    /**
     * number : 1
     * buyPrice : 4.0
     * goodsAllPrice : 4.0
     * name : 粒粒榴莲干
     * goodsStandardId : 7
     * originalPrice: 4.0,
     * discount: 8,
     * discountNum: 0
     */

    public int number;
    public String picture;
    public double buyPrice;
    public double goodsAllPrice;
    public String name;
    public long goodsStandardId;
    public double originalPrice;
    /**
     * The boxed discount fields can be null when no discount applies, so check them before
     * unboxing.
     */
    public Double discount;
    public Integer discountNum;
}
