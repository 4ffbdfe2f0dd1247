/*
 * Plays a short beep and a vibration when a scan succeeds. Both flags start false, so nothing
 * happens until setPlayBeep or setVibrate turns them on. The tone generator is created on the
 * first beep and reused, and close releases it.
 */
package com.example.videonetlibrary.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功时的提示音和振动
 */
public final class BeepManager {

    /**
     * Beep length in milliseconds.
     */
    private static final int BEEP_MS = 150;
    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;
    private ToneGenerator toneGenerator;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    void playBeepSoundAndVibrate() {
        // 静音或振动模式下不响
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (playBeep && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (toneGenerator == null) {
                // Created lazily on the first beep that actually plays. It uses the music stream
                // at full volume.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        }
        if (vibrate) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATE_MS);
        }
    }

    /**
     * Releases the generator and clears it, so a later beep creates a new one.
     */
    void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
