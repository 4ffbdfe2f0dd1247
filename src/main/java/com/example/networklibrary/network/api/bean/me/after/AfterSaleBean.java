/*
 * Holds one goods line with ids, name, standard, picture, prices and count. limitBuyNumber and
 * discount are boxed and may be null.
 */
package com.example.networklibrary.network.api.bean.me.after;

public class AfterSaleBean {
    public String standardName;
    public Integer limitBuyNumber;
    public long goodsId;
    public String goodsName;
    public long goodsStandardId;
    public String picture;
    public double buyPrice;
    public int buyNumber;
    public double buyAllPrice;
    public Double discount;
}
