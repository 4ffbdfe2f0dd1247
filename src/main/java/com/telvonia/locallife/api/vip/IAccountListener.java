/*
 * Callback through which VipApi's queryAccount hands over the response's BalanceBean.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.BalanceBean;

public interface IAccountListener {
    void showAccount(BalanceBean bean);
}
