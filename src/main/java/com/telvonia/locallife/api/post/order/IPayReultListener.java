/*
 * Receives the payment status returned for the queried order number.
 */
package com.telvonia.locallife.api.post.order;

import com.example.networklibrary.network.api.bean.post.pay.QueryPayResultBean;

public interface IPayReultListener {
    void queryPayResult(QueryPayResultBean payResultBean);
}
