/*
 * One charge record; the amount, type and pay channel are all kept as text, and none is parsed as
 * a number.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

public class ChargeRecordBean {

    private String recordMoney;
    private String recordType;
    private String payChannel;

    public String getRecordMoney() {
        return recordMoney;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
