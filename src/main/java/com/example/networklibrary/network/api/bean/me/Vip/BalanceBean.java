/*
 * Wraps one package-private balance String behind a getter and setter, so the value stays text and
 * is never a number.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

public class BalanceBean {
    String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
