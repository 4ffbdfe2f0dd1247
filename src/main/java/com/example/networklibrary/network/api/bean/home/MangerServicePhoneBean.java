package com.example.networklibrary.network.api.bean.home;

/***
 * //管家联系方式
 *
 */
public class MangerServicePhoneBean {

    /**
     * keeperPhone : 管家电话
     */

    public String keeperPhone;
}
