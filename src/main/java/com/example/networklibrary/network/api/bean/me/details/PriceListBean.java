/*
 * Pairs an int number with a double buyPrice. MeDetailsBean keeps a list of these.
 */
package com.example.networklibrary.network.api.bean.me.details;

public class PriceListBean {
    public int number;
    public double buyPrice;
}
