/*
 * Receives the payment data for an order pay request; it is never called on failure.
 */
package com.telvonia.locallife.api.post.order;

import com.example.networklibrary.network.api.bean.post.pay.PayReturnBean;

public interface IOrderPayListener {
   void toOrderPay(PayReturnBean payReturnBean);
}
