/*
 * Receives one feedback detail bean; CommunityPropertyApi calls it only when the response data is
 * non-null.
 */
package com.telvonia.locallife.api.community_property;

import com.example.networklibrary.network.api.bean.home.FeedBackDeatilBean;

/**
 * Description : 查询反馈留言详情监听
 */
public interface IOwnerFeedBackDeatilListener {
    void ownerFeedBackListener(FeedBackDeatilBean mStickyList);
}
