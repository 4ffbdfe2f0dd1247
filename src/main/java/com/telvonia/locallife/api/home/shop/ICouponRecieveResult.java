/*
 * Receives the success code and message from LFShopApi's coupon receive request.
 */
package com.telvonia.locallife.api.home.shop;

public interface ICouponRecieveResult {
    void showResult(int success,String msg);
}
