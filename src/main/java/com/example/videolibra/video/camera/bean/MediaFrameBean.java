/*
 * Read-only holder for one frame waiting to be decoded: its type and duration as described below,
 * the byte buffer, and a separate count of its bytes.
 */
package com.example.videolibra.video.camera.bean;

/**
 * 一帧待解码视频：type 1 关键帧，2 P 帧；time 帧时长
 */
public class MediaFrameBean {

    private int type;
    private int time;
    private byte[] pBuf;
    private int nBuflen;

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public byte[] getpBuf() {
        return pBuf;
    }

    public int getnBuflen() {
        return nBuflen;
    }
}
