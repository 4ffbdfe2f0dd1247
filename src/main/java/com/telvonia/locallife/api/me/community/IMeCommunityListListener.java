/*
 * Callback through which MeCommunityApi delivers the community list, after it has passed through
 * Api.data.
 */
package com.telvonia.locallife.api.me.community;

import com.example.networklibrary.network.api.bean.me.community.MeCommunityListBean;

import java.util.List;

/**
 * 获取我的小区列表
 */
public interface IMeCommunityListListener {
    void meCommunityListListener(List<MeCommunityListBean> data);
}
