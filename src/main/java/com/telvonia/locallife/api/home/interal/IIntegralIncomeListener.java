/*
 * Callback receiving a list of IntegralIncomeBean entries once they have been loaded.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralIncomeBean;

import java.util.List;

public interface IIntegralIncomeListener {

    void integralIncomeListener(List<IntegralIncomeBean> list);

}
