/*
 * One cart entry: how many of a goods standard to buy.
 */
package com.example.networklibrary.network.api.bean.post.goods;

public class ShoppingDataBean {

    /**
     * buyNumber : 1
     * goodsStandardId : 3
     */

    public int buyNumber;
    public long goodsStandardId;
}
