/*
 * Callback receiving a single IntegralInfoBean holding user integral information.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralInfoBean;

public interface IIntegralInfoListener {
    void userIntegralInfoListener(IntegralInfoBean bean);
}
