/*
 * Callback that receives the success code after agreeing to a refund.
 */
package com.telvonia.locallife.api.me.used;

public interface IUsedAgreeListener {
    void agreeUsedGoodsRefund(int code);
}
