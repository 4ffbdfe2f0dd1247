/*
 * Receives the comment list that LFShopApi.queryComment gets back from the queryComments request.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.CommentBean;

import java.util.List;

public interface ICommentListListener {
    void showCommentList(List<CommentBean> commentList);
}
