/*
 * Callback through which VipApi's chargeCallBack hands over the response message, not its data.
 */
package com.telvonia.locallife.api.vip;

public interface IChargeCallBack {
    void showResult(String msg);
}
