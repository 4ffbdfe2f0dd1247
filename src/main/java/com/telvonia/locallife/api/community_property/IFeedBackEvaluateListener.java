/*
 * Receives an evaluation's success value, or notice that the request failed.
 */
package com.telvonia.locallife.api.community_property;

/**
 * Description : 评价反馈留言监听
 */
public interface IFeedBackEvaluateListener {
    void addFeedBackResultListener(int mSuccess);
    void onErrorListener();
}
