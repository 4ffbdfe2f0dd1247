/*
 * At construction, swaps a plain colour background for a GradientDrawable of the same colour, then
 * sets its corner radius from the height on each size change.
 */
package com.telvonia.locallife.view.round;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose solid background colour (android:background="#..." in XML) is drawn as a pill
 * with fully rounded ends.
 */
public class RoundTextView extends TextView {
    /**
     * Stays null when the background is not a ColorDrawable; onSizeChanged then leaves the
     * background alone.
     */
    private GradientDrawable mBackground;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() instanceof ColorDrawable) {
            mBackground = new GradientDrawable();
            mBackground.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(mBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBackground != null) {
            // Half the height rounds the short ends fully: a view 40 px tall gives radius 20.
            mBackground.setCornerRadius(h / 2f);
        }
    }
}
