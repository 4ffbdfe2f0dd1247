/*
 * Callback through which VipApi's cancleFollow hands over the response bean's data as Object.
 */
package com.telvonia.locallife.api.vip;

public interface ICancleFollowShopListener {
    void showResult(Object result);
}
