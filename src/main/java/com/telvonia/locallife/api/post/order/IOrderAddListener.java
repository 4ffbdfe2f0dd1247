/*
 * Receives the result of creating an order, or null after a failed request.
 */
package com.telvonia.locallife.api.post.order;

import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;

public interface IOrderAddListener {
    void orderAddListener(OrderAddResultBean orderAddResultBean);
}
