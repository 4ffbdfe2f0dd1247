/*
 * Receives the region list that MeHouseApi loads, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.house;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRegionBean;

import java.util.List;

public interface IMeHouseRegionListener {
    /**
     * 获取小区列表监听
     */
    void meHouseRegionListener(List<MeHouseRegionBean> houseRegionList);
}
