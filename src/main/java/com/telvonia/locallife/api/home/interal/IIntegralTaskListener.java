/*
 * Callback receiving a list of IntegralTaskListBean entries once they have been loaded.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralTaskListBean;

import java.util.List;

public interface IIntegralTaskListener {
    void integralTaskListener(List<IntegralTaskListBean> list);
}
