/*
 * Request body pairing a mobile number with a device number, both held as strings.
 */
package com.example.networklibrary.network.api.bean.ExpressBox;

/***
 *
 * 添加快递柜成员
 *
 */
public class AddExpressBoxFamilyBean {


    /**
     * mobile :
     * deviceNumber : 4324234324
     *
     */

    public String deviceNumber;
    public String mobile;
}
