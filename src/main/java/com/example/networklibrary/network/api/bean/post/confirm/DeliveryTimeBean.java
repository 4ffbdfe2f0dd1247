/*
 * Holds the current week and day labels plus the selectable delivery dates, each a TimeBean in
 * timeList.
 */
package com.example.networklibrary.network.api.bean.post.confirm;

import java.util.List;

public class DeliveryTimeBean {


    /**
     * timeList : [{"deliveryDate":"2020-01-21","deliveryDateCN":"今天"},{"deliveryDate":"2020-01-22","deliveryDateCN":"周三"}]
     * week : 周二
     * day : 1月21日
     */

    public String week;
    public String day;
    public List<TimeBean> timeList;
}
