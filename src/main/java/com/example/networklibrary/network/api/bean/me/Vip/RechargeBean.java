/*
 * Holds a recharge record's money, type and pay channel, all as Strings. The only constructor
 * takes all three, so code cannot call new RechargeBean() with no arguments. Each value can be
 * replaced later through its setter.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

public class RechargeBean {
    String recordMoney;
    String recordType;
    String payChannel;

    /**
     * Assigns the three arguments as given, passing null or empty strings through without checks.
     */
    public RechargeBean(String recordMoney, String recordType, String payChannel) {
        this.recordMoney = recordMoney;
        this.recordType = recordType;
        this.payChannel = payChannel;
    }

    public String getRecordMoney() {
        return recordMoney;
    }

    public void setRecordMoney(String recordMoney) {
        this.recordMoney = recordMoney;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
