/*
 * A lazily created singleton that holds at most one looping alert player. startPlay always
 * releases the current player first, so repeated alerts never overlap. destroyMedia does nothing
 * when no player exists.
 */
package com.example.videolibra.video.camera.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.example.videolibra.R;

/**
 * 来访提示音：收到门铃推送时循环播放，视频接通或通知取消时停止
 */
public class PlayUtils {

    private static PlayUtils instance;
    private MediaPlayer mediaPlayer;

    public static synchronized PlayUtils getInstance() {
        if (instance == null) {
            instance = new PlayUtils();
        }
        return instance;
    }

    public void startPlay(Context context) {
        destroyMedia();
        // Using the application context keeps the player from holding on to an activity.
        mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.voicetip);
        // 无法播放该音频时 create 返回 null
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    public void destroyMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
