package com.example.networklibrary.network.api.bean.home;

public class IntegralIncomeBean {

    /**
     * reason : 原因
     * integral : 收入积分
     * createDate : 1535337252000
     */

    public String reason;
    public int integral;
    /**
     * createDate is a boxed Long here, so it can be null.
     */
    public Long createDate;


}
