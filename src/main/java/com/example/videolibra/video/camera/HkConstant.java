/*
 * Shared constants for the camera session layer: session types, resource read and write options,
 * the G711 mode, and the cloud server host, port and protocol list. The host is resolved once,
 * when the class loads. It is read from the api.host system property, falls back to Request.HOST,
 * and keeps only the host part of that URI, so scheme, port and path are dropped.
 */
package com.example.videolibra.video.camera;

import com.example.networklibrary.network.api.Request;

import java.net.URI;

public class HkConstant {

    /**
     * 会话类型：1 音视频（高清），2 语音，5 中码流视频
     */
    public static final int HIDEO_VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int MIDDLE_VIDEO = 5;

    /**
     * 会话资源操作：读（接收）、写（发送）
     */
    public static final int _XLOUDRES_OPT_READ = 1;
    public static final int _XLOUDRES_OPT_WRITE = 2;

    /**
     * G711 编解码方式：A 律
     */
    public static final int alaw = 0;

    /**
     * 云服务地址，与后台同一主机（api.host 设置）
     */
    public static final String[] array = {URI.create(System.getProperty("api.host", Request.HOST)).getHost()};
    /**
     * One port entry; the host array also holds exactly one entry.
     */
    public static final int[] port = {9001};
    /**
     * 协议：0 UDP，1 TCP
     */
    public static final int[] poto = {0, 1};
}
