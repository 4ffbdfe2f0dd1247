/*
 * Plays PCM handed in by the caller through a streaming AudioTrack that is created lazily.
 * starPlay builds the track on first use and starts it. dealPcmData writes only while a track
 * exists, muting is off and len is positive. stopPlay releases the track, so the next starPlay
 * builds a fresh one.
 */
package com.example.videolibra.video.camera.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 播放设备传来的解码后 PCM（8000Hz 16 位单声道）
 */
public class AudioTrackPlay {

    private static final int SAMPLE_RATE = 8000;

    private AudioTrack audioTrack;
    private boolean isStop;

    public void starPlay() {
        if (audioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        }
        audioTrack.play();
    }

    public void stopPlay() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * 静音
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void dealPcmData(byte[] pcm, int len) {
        // Data that arrives before starPlay or after stopPlay is dropped silently.
        if (audioTrack != null && !isStop && len > 0) {
            audioTrack.write(pcm, 0, len);
        }
    }
}
