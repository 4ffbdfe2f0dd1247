/*
 * Counts down on a CountDownTimer and writes the remaining time into the given TextView on each
 * tick, then ends with a timeout text. The base class's start() begins the countdown.
 */
package com.telvonia.locallife.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时显示到 TextView：剩余时间 mm:ss，结束显示“已超时”
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private final TextView textView;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Leftover milliseconds are dropped and minutes are not capped: 125999 ms gives 125 s,
        // shown as "02:05", and 3700 s is shown as "61:40".
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("已超时");
    }
}
