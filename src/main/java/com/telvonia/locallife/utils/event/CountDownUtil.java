/*
 * Runs a once-per-second countdown by reposting one Runnable on a main-thread Handler. start
 * cancels any earlier run before beginning, and onDestroy stops the reposting when the owner goes
 * away.
 */
package com.telvonia.locallife.utils.event;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时到指定时间点 (毫秒时间戳)，每秒在主线程回调剩余的天、时、分、秒；时为不足一天的部分
 */
public class CountDownUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(final long endTime, final OnCountDownCallBack callBack) {
        onDestroy();
        tick = new Runnable() {
            @Override
            public void run() {
                // The remaining time is recomputed from the clock on each tick, so posting delays
                // do not accumulate. Integer division means that less than one whole second left
                // counts as finished.
                long left = (endTime - System.currentTimeMillis()) / 1000;
                if (left <= 0) {
                    callBack.onProcess(0, 0, 0, 0);
                    callBack.onFinish();
                    return;
                }
                // For 90061 s left: 90061 / 86400 = 1 day, 3661 / 3600 = 1 hour, 61 / 60 = 1
                // minute and 1 second.
                callBack.onProcess((int) (left / 86400), (int) (left % 86400 / 3600),
                        (int) (left % 3600 / 60), (int) (left % 60));
                handler.postDelayed(this, 1000);
            }
        };
        // The first tick runs at once on the calling thread. An end time already in the past
        // therefore reports zeros and calls onFinish before start returns.
        tick.run();
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
