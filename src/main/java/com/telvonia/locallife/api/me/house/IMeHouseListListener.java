/*
 * Receives the house list MeHouseApi loads, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.house;

import com.example.networklibrary.network.api.bean.me.house.MeHouseListBean;

import java.util.List;

public interface IMeHouseListListener {
    /**
     * 我的房屋列表监听
     */
    void meHouseListListener(List<MeHouseListBean> houseList);
}
