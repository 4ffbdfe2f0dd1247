/*
 * One method that delivers a status message with its value, session, text and result code.
 */
package com.example.videolibra.video.callback;

/**
 * XLink 状态消息回调
 */
public interface XlinkCallBack {
    void xCloudMsgCallBack(int status, int value, int session, String info, int jsonRet);
}
