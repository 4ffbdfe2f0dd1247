/*
 * One method that receives a tagged frame buffer together with its width, its height and two more
 * integers.
 */
package com.example.videolibra.video.callback;

import java.nio.ByteBuffer;

/**
 * 解码后的视频帧回调
 */
public interface IVideoDataCallBack {
    void OnCallbackFunForDataServer(String tag, ByteBuffer byteBuffer, int width, int height, int extra, int code);
}
