/*
 * Callback that receives the message and success value after a community deletion request.
 */
package com.telvonia.locallife.api.me.community;

/**
 * 删除用户小区
 */
public interface IMeDeleteUserCommunityListener {
    void deleteUserCommunity(String msg, int success);
}
