/*
 * Callback through which VipApi's charge hands over the response's ReChargeResultBean.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.ReChargeResultBean;

public interface IChargeResultListener {
    void showResult(ReChargeResultBean bean);
}
