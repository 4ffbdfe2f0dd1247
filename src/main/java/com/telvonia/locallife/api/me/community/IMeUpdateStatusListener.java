/*
 * Callback that receives the message and success value after a community status update.
 */
package com.telvonia.locallife.api.me.community;

/**
 * 更新小区状态
 */
public interface IMeUpdateStatusListener {
    void updateStatus(String msg, int success);
}
