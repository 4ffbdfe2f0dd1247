/*
 * Decides who owns each drag from its direction before normal dispatch, through the parent's
 * intercept flag.
 */
package com.telvonia.locallife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView inside a vertical list: it keeps sideways drags for itself and hands
 * mostly vertical drags back to the parent list.
 */
public class HorizontalRecyclerView extends RecyclerView {
    private float mDownX;
    private float mDownY;

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocks the parent from intercepting at touch-down, so the gesture starts out
                // belonging to this list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the distance moved since the down event: 5 px right and 12 px down
                // counts as vertical, so the parent may take over. The block is set again only at
                // the next down.
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
