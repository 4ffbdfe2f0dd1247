package com.example.networklibrary.network.api.bean.home;

/***
 *  首页banner
 */
public class BannerBean {

    /**
     * url : app跳转地址
     * bannerId : 0
     * name : 名称
     * picture : 图片
     */

    public String url;
    /**
     * bannerId is a primitive long and reads 0 when unset.
     */
    public long bannerId;
    public String name;
    public String picture;
}
