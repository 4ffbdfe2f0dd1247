package com.example.networklibrary.network.api.bean.home;

/***
 * 立即福利按钮
 */
public class MoreBtBean {

    /**
     * picture
     * code : 按钮code
     * name : 按钮名称
     * url : app跳转地址
     */

    public String picture;
    public String code;
    public String name;
    public String url;
    /**
     * isOpen is not in the sample above and reads 0 when unset.
     */
    public int isOpen;
}
