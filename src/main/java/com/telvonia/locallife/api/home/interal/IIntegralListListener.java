/*
 * Callback receiving a list of IntegralGoodsHomeBean entries, despite its parameter being named
 * bean.
 */
package com.telvonia.locallife.api.home.interal;

import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;

import java.util.List;

public interface IIntegralListListener {
    void integralListListener(List<IntegralGoodsHomeBean> bean);
}
