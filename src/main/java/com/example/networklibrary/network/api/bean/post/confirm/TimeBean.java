/*
 * One selectable delivery date, as the date string and its display label.
 */
package com.example.networklibrary.network.api.bean.post.confirm;

public class TimeBean {

    /**
     * deliveryDate : 2020-01-21
     * deliveryDateCN : 今天
     */

    public String deliveryDate;
    public String deliveryDateCN;
}
