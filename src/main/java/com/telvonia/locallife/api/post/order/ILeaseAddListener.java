/*
 * Receives the result of creating a lease order, or null after a failed request.
 */
package com.telvonia.locallife.api.post.order;

import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;

public interface ILeaseAddListener {
    void leaseAddListener(OrderAddResultBean orderAddResultBean);
}
