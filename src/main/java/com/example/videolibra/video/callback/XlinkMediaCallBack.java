/*
 * One method that delivers a single media buffer with its device, media type and frame type.
 */
package com.example.videolibra.video.callback;

/**
 * XLink 音视频数据回调
 */
public interface XlinkMediaCallBack {
    void xcloudMediaCallBack(int deviceId, int mediaType, int frameType, int bufSize, byte[] data, int second);
}
