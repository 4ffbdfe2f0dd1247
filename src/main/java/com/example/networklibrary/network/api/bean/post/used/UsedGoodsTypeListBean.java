package com.example.networklibrary.network.api.bean.post.used;

public class UsedGoodsTypeListBean {


    /**
     * name : 校园二手
     * usedGoodsPrice : 55.0
     * usedGoodsId : 1210543303211266048
     * mainPicture : 图片地址
     * communityName : 北区宿舍楼
     */

    public String name;
    public double usedGoodsPrice;
    /**
     * The sample ID 1210543303211266048 needs a long, since an int field would overflow.
     */
    public long usedGoodsId;
    public String mainPicture;
    public String communityName;


}
