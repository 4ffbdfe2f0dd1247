/*
 * Cart summary whose total price, discount price and count are all held as strings.
 */
package com.example.networklibrary.network.api.bean.home;

public class ShoppingcartCountBean {

    /**
     * 总现金
     * orderAllPrice : 0
     * count : 购物车数量
     */

    public String orderAllPrice;
    public String count;
    public String orderDiscountPrice;

}
