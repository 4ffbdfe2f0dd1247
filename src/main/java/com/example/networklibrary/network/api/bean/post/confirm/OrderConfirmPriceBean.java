/*
 * One entry of OrderConfirmDetailBean's priceList: a quantity with its buy price.
 */
package com.example.networklibrary.network.api.bean.post.confirm;

public class OrderConfirmPriceBean {

    /**
     * number : 2
     * buyPrice : 5.0
     */

    public int number;
    public double buyPrice;
}
