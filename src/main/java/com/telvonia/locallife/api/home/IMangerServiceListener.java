/*
 * Receives the service phone bean from HomeApi, which passes it on unchecked, so it may be null.
 */
package com.telvonia.locallife.api.home;

import com.example.networklibrary.network.api.bean.home.MangerServicePhoneBean;

/**
 * Description : 管家服务电话监听
 */
public interface IMangerServiceListener {
    void MangerServicePhone(MangerServicePhoneBean mStickyList);
}
