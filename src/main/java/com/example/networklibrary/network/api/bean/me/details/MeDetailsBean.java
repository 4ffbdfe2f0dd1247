/*
 * Describes one ordered goods line with buy, return and out-of-stock counts and prices.
 * limitBuyNumber and discount are boxed and nullable, and priceList holds PriceListBean
 * number-and-price pairs.
 */
package com.example.networklibrary.network.api.bean.me.details;

import java.util.List;

public class MeDetailsBean {
    public String standardName;
    public Integer limitBuyNumber;
    public int returnNumber;
    public String goodsName;
    public String picture;
    public double buyPrice;
    public int outOfStockNumber;
    public double returnPrice;
    public Double discount;
    public double outOfStockPrice;
    public int status;
    public List<PriceListBean> priceList;
}
