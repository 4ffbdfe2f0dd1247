/*
 * Scrolls the list by itself: a Runnable posted on the view's handler moves the content 2 px and
 * reposts itself every 16 ms until stop() or detachment. The running flag remembers that start()
 * was asked for, so a touch can pause the loop on finger down and resume it on lift.
 */
package com.telvonia.locallife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls its content by itself (the notice ticker; its adapter reports an
 * endless item count). A touch pauses the scrolling until the finger is lifted.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16;
    private boolean running;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(2, 2);
            // 2 px every 16 ms is about 125 px per second; RecyclerView drops the part of scrollBy
            // on an axis its layout manager cannot scroll.
            postDelayed(this, DELAY);
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
        // Removing first keeps repeated start() calls from chaining two loops at double speed.
        removeCallbacks(mTask);
        postDelayed(mTask, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(mTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stop() clears running, so after reattachment the list stays still until start() is
        // called again.
        stop();
    }
}
