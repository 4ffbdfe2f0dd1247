/*
 * Receives the building list that MeHouseApi loads, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.house;

import com.example.networklibrary.network.api.bean.me.house.MeHouseBuildingBean;

import java.util.List;

public interface IMeHouseBuildingListener {
    /**
     * 获取楼栋列表监听
     */
    void meHouseBuildingListener(List<MeHouseBuildingBean> houseBuildingList);
}
