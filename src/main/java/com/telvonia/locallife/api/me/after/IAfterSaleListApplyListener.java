/*
 * Callback that receives the success value of an after-sale application request.
 */
package com.telvonia.locallife.api.me.after;

/**
 * 申请售后
 */
public interface IAfterSaleListApplyListener {
    void afterSaleListApply(int success);
}
