/*
 * Receives the community feedback list; CommunityPropertyApi passes it through Api.data, so it is
 * never null.
 */
package com.telvonia.locallife.api.community_property;

import com.example.networklibrary.network.api.bean.home.CommunityPropertyFeedBackBean;

import java.util.List;

/**
 * Description : 查询用户反馈留言监听
 */
public interface ICommunityPropertyListListener {
    void communityPropertyList(List<CommunityPropertyFeedBackBean> mStickyList);
}
