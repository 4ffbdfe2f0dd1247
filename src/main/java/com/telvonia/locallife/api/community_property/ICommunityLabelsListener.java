/*
 * Receives the feedback label list, which CommunityPropertyApi passes through Api.data, so it is
 * never null.
 */
package com.telvonia.locallife.api.community_property;

import com.example.networklibrary.network.api.bean.home.FeedBackLabelsBean;

import java.util.List;

/**
 * Description : 查询反馈留言标签列表监听
 */
public interface ICommunityLabelsListener {
    void communityLabelsListener(List<FeedBackLabelsBean> mStickyList);
}
