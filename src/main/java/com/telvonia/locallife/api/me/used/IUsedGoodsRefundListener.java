/*
 * Callback that receives the success code after a goods refund request.
 */
package com.telvonia.locallife.api.me.used;

public interface IUsedGoodsRefundListener {
    void usedGoodsRefund(int code);
}
