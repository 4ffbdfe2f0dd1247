package com.example.networklibrary.network.api.bean.post.goods;

public class GoodsDetailsStandardVosBean {
    /**
     * standardName : 辣
     * originalPrice : 11.1
     * discountPrice : 11.1
     * standardId : 13
     * storeNumber : 111
     * picture :
     */

    public String standardName;
    public double originalPrice;
    public double discountPrice;
    public long standardId;
    public int storeNumber;
    /**
     * May be an empty string rather than null, as in the sample.
     */
    public String picture;
    //购物车 数量
    public int shoppingCartNum;
}
