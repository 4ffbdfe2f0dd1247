/*
 * Receives a posted reply's success value; there is no failure callback.
 */
package com.telvonia.locallife.api.community_property;

/**
 * Description : 发表回复监听
 */
public interface IAddReplyListener {
    void addReplyResultListener(int mSuccess);
}
