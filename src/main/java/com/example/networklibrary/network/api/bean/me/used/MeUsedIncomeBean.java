/*
 * Holds a balance and a withdrawal amount as plain doubles, with no logic.
 */
package com.example.networklibrary.network.api.bean.me.used;

public class MeUsedIncomeBean {


    /**
     * unusedWithdrawPrice : 12.0
     * balance : 2.0
     */

    public double unusedWithdrawPrice;
    public double balance;
}
