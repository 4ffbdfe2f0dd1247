/*
 * Holder for one buffered raw frame. The bytes, a flag whose values are described below, the frame
 * time and the byte count are set once in the constructor and only read afterwards.
 */
package com.example.videolibra.video.camera.bean;

/**
 * 原码缓存的一帧：jumpFlag 1 丢弃，2 P 帧
 */
public class VideoDataBuf {

    private byte[] buf;
    private int jumpFlag;
    private int time;
    private int size;

    public VideoDataBuf(byte[] buf, int jumpFlag, int time, int size) {
        // Keeps the caller's array reference instead of a copy, so later writes by the caller show
        // through getBuf.
        this.buf = buf;
        this.jumpFlag = jumpFlag;
        this.time = time;
        this.size = size;
    }

    public byte[] getBuf() {
        return buf;
    }

    public int getJumpFlag() {
        return jumpFlag;
    }

    public int getTime() {
        return time;
    }

    public int getSize() {
        return size;
    }
}
