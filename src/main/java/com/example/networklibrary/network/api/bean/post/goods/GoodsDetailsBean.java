/*
 * Holds goods details with fields for several kinds of goods. These include standards in
 * goodsStandardVos and goodsStandardInfo, image lists for used and lease goods, and lease fields
 * such as deposit and availableCount. No logic ties the fields together, so callers pick the
 * fields their kind uses.
 */
package com.example.networklibrary.network.api.bean.post.goods;

import java.util.List;

public class GoodsDetailsBean {

    /**
     * isFlag : 0
     * goodsStandardVos : [{"standardName":"辣","originalPrice":11.1,"discountPrice":11.1,"standardId":13,"storeNumber":111,"picture":""}]
     * discountPrice : 11.1
     * limitBuyNumber : null
     * discountEndTime : null
     * standardId : 0
     * name : 北海道清酒
     * originalPrice : 11.1
     * goodsId : 1
     * price : 11.1
     * discount : null
     * intro : null
     * storeNumber : 111
     * standardName : null
     * picture : null
     * content : 预计平床平床出地很沉重啊
     */

    public String status;
    public int isFlag;
    public double discountPrice;
    /**
     * limitBuyNumber and discount are boxed and null when absent, so unbox them only after a null
     * check.
     */
    public Integer limitBuyNumber;
    public String discountEndTime;
    public long standardId;
    public String name;
    public double originalPrice;
    public long goodsId;
    public double price;
    public Double discount;
    public String intro;
    public String mainPicture;
    public int storeNumber;
    public String standardName;
    public String picture;
    public String content;
    public List<String> goodsImgs;
    public List<GoodsDetailsStandardVosBean> goodsStandardVos;
    public List<GoodsDetailsStandardVosBean> goodsStandardInfo;
    public List<String> usedGoodsImgs;
    public List<String> leaseGoodsImgs;
    public int count;
    /**
     * unit is a primitive double, so it can never be null, unlike the boxed unit in
     * LeaseGoodsBean.
     */
    public double unit;
    public String goodsUnit;
    public String communityName;
    public int availableCount;
    public String goodsTypeCode;
    public double deposit;
    public String mobile;
    /**
     * shoppingCartNum is a String here, while GoodsDetailsStandardVosBean keeps an int of the same
     * name.
     */
    public String shoppingCartNum;
    public String endTime;
    public double usedGoodsPrice;
}
