package com.example.networklibrary.network.api.bean.ExpressBox;

import java.util.List;

/***
 * 快递柜报修
 */
public class DeviceRepairParamsBean {

    /**
     * DEVICE_NUM : test
     * lockFault : false
     * boxFault : false
     * otherFault : false
     * photos : ["sss","expdel"]
     * remark : sssss
     */

    public String DEVICE_NUM;
    /**
     * The three fault flags are String fields even though the sample values are false.
     */
    public String lockFault;
    public String boxFault;
    public String otherFault;
    public List<String> photos;
    public String remark;
}
