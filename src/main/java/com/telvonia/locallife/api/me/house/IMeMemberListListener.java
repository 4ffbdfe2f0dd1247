/*
 * Receives the member list MeHouseApi loads, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.house;

import com.example.networklibrary.network.api.bean.me.house.MeMemberListBean;

import java.util.List;

public interface IMeMemberListListener {
    /**
     * 成员列表
     */
    void meMemberListListener(List<MeMemberListBean> memberList);
}
