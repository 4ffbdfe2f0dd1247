package com.example.networklibrary.network.api.bean.community;

public class CommunityBean {

    /**
     * districtCode : 610303
     * districtName : 区县市
     * distance : 0
     * communityId : 0
     * name : 小区
     * ifMe : 0
     */

    public String districtCode;//区县代码   String
    public String districtName;//区县名称  String
    /**
     * distance is a string, so nothing here sorts or computes with it.
     */
    public String distance;//distance
    public long communityId;
    public String name;//小区名称 String
    //ifMe:当前用户是否使用此小区【0没有；1有】
    public int ifMe;

}
