package com.telvonia.locallife.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * SMS-code button: start() disables it for 60 seconds while its text shows the seconds left
 * followed by the text after (e.g. "59S后可重发"); then its own text comes back and it can be
 * clicked again.
 */
public class TimeButton extends Button {
    private static final long LENGTH = 60 * 1000;
    private String mTextAfter = "S后可重发";
    private CharSequence mTextBefore;
    private CountDownTimer mTimer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextAfter(String textAfter) {
        mTextAfter = textAfter;
    }

    public void start() {
        if (mTimer != null) {
            return;
        }
        mTextBefore = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + mTextAfter);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mTextBefore);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mTextBefore);
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
