/*
 * Gets the success code and message of LFShopApi's replay request.
 */
package com.telvonia.locallife.api.home.shop;

public interface IShowReplyResultListener {
    void showReplayResult(int success,String msg);
}
