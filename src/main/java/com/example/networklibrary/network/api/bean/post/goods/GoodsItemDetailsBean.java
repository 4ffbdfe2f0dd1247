package com.example.networklibrary.network.api.bean.post.goods;

import java.util.List;

public class GoodsItemDetailsBean {


    /**
     * isFlag : 0
     * discountPrice : 888.0
     * limitBuyNumber : null
     * discountEndTime : null
     * standardId : 0
     * name : 帕加尼（PAGANI）222
     * originalPrice : 888.0
     * goodsId : 8
     * picture : null
     * storeNumber : 88
     * intro : null
     * discount : null
     * standardName : null
     * endTime : null
     * content : 优品 大厂出也没有
     * goodsTypeCode : null
     */

    public int isFlag;
    public double discountPrice;
    public Integer limitBuyNumber;
    public String discountEndTime;
    /**
     * The sample shows 0 here with a null standardName; being primitive, it never reads null.
     */
    public long standardId;
    public String name;
    public String mainPicture;
    public double originalPrice;
    public long goodsId;
    public String picture;
    public int storeNumber;
    public String intro;
    /**
     * Boxed, like limitBuyNumber, so a null from the server is kept rather than read as 0.
     */
    public Double discount;
    public String standardName;
    /**
     * Kept as text, like discountEndTime.
     */
    public String endTime;
    public String content;
    public String goodsTypeCode;
    public List<String> goodsImgs;
}
