/*
 * Receives the room list MeHouseApi loads, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.house;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRoomBean;

import java.util.List;

public interface IMeHouseRoomListener {
    /**
     * 获取房间号监听
     */
    void meHouseRoomListener(List<MeHouseRoomBean> houseRoomList);
}
