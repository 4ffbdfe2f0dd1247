/*
 * Holds only an orderNumber string.
 */
package com.example.networklibrary.network.api.bean.me.cancel;

public class CancelOrderBean {
    public String orderNumber;
}
