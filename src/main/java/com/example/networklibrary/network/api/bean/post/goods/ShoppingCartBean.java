/*
 * Holds the shopping cart summary, with its items as ShoppingCartDataBean.
 */
package com.example.networklibrary.network.api.bean.post.goods;

import java.util.List;

public class ShoppingCartBean {
    /**
     * count : 3
     * goodsList : [{"originalPrice":"15.0","buyOriginalPrice":"45.0","goodsName":"哈哈","buyPrice":"45.0","standardId":1,"buyNumber":3,"standardName":"辣的第一","storeNumber":6}]
     * orderDiscountPrice : 0.000
     * orderAllPrice : 45.000
     */

    public String count;
    public String orderDiscountPrice;
    public String orderAllPrice;
    public List<ShoppingCartDataBean> goodsList;

}
