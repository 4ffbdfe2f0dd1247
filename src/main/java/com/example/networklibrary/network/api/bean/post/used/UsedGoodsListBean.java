package com.example.networklibrary.network.api.bean.post.used;

public class UsedGoodsListBean {


    /**
     * name : 二手书 帮卖
     * usedGoodsPrice : 13.2
     * usedGoodsId : 1233513133441028096
     * mainPicture : 图片地址
     * communityName : C区
     */

    public String name;
    public double usedGoodsPrice;
    /**
     * IDs such as 1233513133441028096 exceed the int range, so this field must stay long.
     */
    public long usedGoodsId;
    public String mainPicture;
    public String communityName;


}
