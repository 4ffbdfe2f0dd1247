/*
 * Request body carrying a single city code string.
 */
package com.example.networklibrary.network.api.bean.community;

//城市code参数
public class CommunityCityCodeBean {

    public String cityCode;
}
