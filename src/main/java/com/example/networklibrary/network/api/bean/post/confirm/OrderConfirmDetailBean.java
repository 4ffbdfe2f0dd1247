package com.example.networklibrary.network.api.bean.post.confirm;

import java.util.List;

public class OrderConfirmDetailBean {

    /**
     * discount : null
     * standardName : 规格名　
     * limitBuyNumber : null
     * buyPrice : 5.0
     * picture : null
     * priceList : [{"number":2,"buyPrice":5}]
     * goodsName : 名牌包包
     */

    public Double discount;
    /**
     * discount and limitBuyNumber are boxed because the sample shows them as null.
     */
    public String standardName;
    public Integer limitBuyNumber;
    public double buyPrice;
    public String picture;
    public String goodsName;
    public List<OrderConfirmPriceBean> priceList;
}
