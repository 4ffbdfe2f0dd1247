/*
 * Callback receiving a single IntegralDetailBean once it has been loaded.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralDetailBean;

public interface IIntegralDetailListener {
    void integralDetailListener(IntegralDetailBean bean);
}
