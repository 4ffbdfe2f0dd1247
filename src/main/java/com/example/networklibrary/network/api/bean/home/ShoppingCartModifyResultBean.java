package com.example.networklibrary.network.api.bean.home;

/**
 * The cart totals after a count change; the same fields as ShoppingcartCountBean, read by getters.
 */
public class ShoppingCartModifyResultBean extends ShoppingcartCountBean {

    public String getCount() {
        return count;
    }

    public String getOrderAllPrice() {
        return orderAllPrice;
    }

    public String getOrderDiscountPrice() {
        return orderDiscountPrice;
    }
}
