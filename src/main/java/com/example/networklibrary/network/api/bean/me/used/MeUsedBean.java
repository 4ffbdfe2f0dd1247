package com.example.networklibrary.network.api.bean.me.used;

public class MeUsedBean {


    /**
     * isFlag : 1
     * status : 1
     * name : 去魅玩好去找红牛
     * communityName : 大时代
     * payDate : 1577703867000
     * usedGoodsOrderId : 7
     * usedGoodsOrderNumber : 20191230224427954243S1966
     * usedGoodsId : 6
     * usedGoodsPrice : 9.988E8
     * mainPicture : null
     * orderPrice : 6.8
     */

    public int isFlag;
    public int status;
    public String name;
    public String bugUserName;
    public String communityName;
    /**
     * Millisecond timestamp, boxed so a missing value stays null rather than 0.
     */
    public Long payDate;
    public long usedGoodsOrderId;
    public String usedGoodsOrderNumber;
    public long usedGoodsId;
    /**
     * The server may send this in exponent form, e.g. 9.988E8; a double holds it, an int would
     * not.
     */
    public double usedGoodsPrice;
    public String mainPicture;
    public double orderPrice;
}
