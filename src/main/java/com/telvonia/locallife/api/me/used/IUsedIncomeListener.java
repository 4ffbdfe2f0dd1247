/*
 * Callback that receives wallet data, or null when the wallet request fails.
 */
package com.telvonia.locallife.api.me.used;

import com.example.networklibrary.network.api.bean.me.used.MeUsedIncomeBean;

public interface IUsedIncomeListener {
    void usedIncome(MeUsedIncomeBean meUsedIncomeBean);
}
