/*
 * Callback receiving a list of IntegralOrderBean entries once they have been loaded.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralOrderBean;

import java.util.List;

public interface IIntegralOrderListener {
    void integralOrderListener(List<IntegralOrderBean> list);
}
