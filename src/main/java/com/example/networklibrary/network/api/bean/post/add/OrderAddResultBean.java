/*
 * Holds an order result: two order-number strings and two totals as doubles, with no logic.
 */
package com.example.networklibrary.network.api.bean.post.add;

public class OrderAddResultBean {


    /**
     * usedGoodsOrderNumber : 20200114182155887788S2970
     * orderNumber : 20200114182155856334L2695
     * orderAllPrice : 18.0
     * orderPrice : 18.0
     */

    public String usedGoodsOrderNumber;
    public String orderNumber;
    public double orderAllPrice;
    public double orderPrice;
}
