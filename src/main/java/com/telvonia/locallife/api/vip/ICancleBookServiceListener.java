/*
 * Callback through which VipApi's cancleBookService hands over the response bean's data as Object.
 */
package com.telvonia.locallife.api.vip;

public interface ICancleBookServiceListener {
    void showResult(Object result);
}
