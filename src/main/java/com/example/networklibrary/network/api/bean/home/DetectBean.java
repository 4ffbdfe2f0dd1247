package com.example.networklibrary.network.api.bean.home;

/***
 * 设备检测
 *
 *
 */
public class DetectBean {

    /**
     * temperature : 温度
     * humidity : 湿度
     * pm : PM值
     */



    public String temperature;
    /**
     * Readings are strings, so no units or parsing apply here.
     */
    public String humidity;
    public String pm;

}
