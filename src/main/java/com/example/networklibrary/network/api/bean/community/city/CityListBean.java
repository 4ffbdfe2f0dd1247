package com.example.networklibrary.network.api.bean.community.city;

/**
 * cityCode is a string, as in the sample 610700.
 */
public class CityListBean {
    /**
     * cityCode : 610700
     * cityName : 陕西省
     * nickName : sx
     * spell : s
     */

    public String cityCode;
    public String cityName;
    public String nickName;
    public String spell;

}
