/*
 * Draws a rounded track with a centered label and a square thumb as tall as the view, and lets the
 * user drag the thumb along the track. Letting go at the far right fires onSlideOpen; letting go
 * anywhere else snaps the thumb back to 0. onTouchEvent turns finger positions into thumb
 * positions, and moveBlock stores them in blockX, repaints and reports each change. onDraw reads
 * blockX to place the thumb. After an open the thumb stays at the end until closeToggle is called.
 */
package com.example.videolibra.video.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关：把滑块拖到最右端松手即打开
 */
public class SlideToggleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SlideToggleListener listener;
    /**
     * Left edge of the thumb in pixels. The drag code keeps it within 0..maxX().
     */
    private int blockX;
    /**
     * Distance from the finger to the thumb's left edge at ACTION_DOWN. Keeping it lets the thumb
     * hold its offset under the finger instead of jumping to the touch point.
     */
    private float downX;
    private boolean dragging;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        this.listener = listener;
    }

    /**
     * 滑块回到起点
     */
    public void closeToggle() {
        moveBlock(0);
    }

    private int blockSize() {
        return getHeight();
    }

    private int maxX() {
        // Clamped at 0, so a view narrower than it is tall gives the thumb no travel rather than a
        // negative limit.
        return Math.max(0, getWidth() - blockSize());
    }

    /**
     * Repaints on every call but notifies the listener only when the position actually changes.
     * scrollY is always reported as 0.
     */
    private void moveBlock(int x) {
        int oldX = blockX;
        blockX = x;
        invalidate();
        if (listener != null && oldX != x) {
            listener.onBlockPositionChanged(this, x, 0, oldX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才能拖动
                dragging = event.getX() >= blockX && event.getX() <= blockX + blockSize();
                downX = event.getX() - blockX;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Example: a width of 300 and a height of 60 give maxX 240. A finger at 280
                    // with downX 20 asks for 260, which is clamped to 240.
                    moveBlock((int) Math.max(0, Math.min(maxX(), event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only ACTION_UP at the end opens. ACTION_CANCEL sends the thumb back even if
                    // it reached maxX.
                    if (blockX >= maxX() && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (listener != null) {
                            listener.onSlideOpen(this);
                        }
                    } else {
                        moveBlock(0);
                    }
                }
                // Returns true here even when no drag was active.
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb is drawn as a square with the same corner radius, so it becomes a circle at
        // blockX.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#FFC107"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.36f);
        // ascent is negative, so subtracting half of ascent+descent drops the baseline far enough
        // to center the text vertically.
        canvas.drawText("滑动开锁", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        // The thumb reuses the white paint that was just set for the label.
        rect.set(blockX, 0, blockX + blockSize(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public interface SlideToggleListener {
        void onSlideOpen(SlideToggleView view);

        void onBlockPositionChanged(SlideToggleView view, int scrollX, int scrollY, int oldX);
    }
}
