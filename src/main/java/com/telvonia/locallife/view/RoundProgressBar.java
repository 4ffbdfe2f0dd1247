/*
 * Draws the ring and the label in onDraw from the fields the setters change; every setter
 * invalidates, so the next frame shows the change. One Paint serves both stroke and text, so each
 * draw sets its style, width and colour again.
 */
package com.telvonia.locallife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a full circle in the circle colour, the progress arc over it (clockwise from the
 * top) in the progress colour, and the percentage in the middle. Progress runs from 0 to 100.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCricleColor = Color.LTGRAY;
    private int mCricleProgressColor = Color.GREEN;
    private int mTextColor = Color.BLACK;
    private float mTextSize;
    private float mRoundWidth;
    /**
     * Used as given: the setter does not clamp it to 0..100.
     */
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRoundWidth = 5 * density;
        mTextSize = 15 * density;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setRoundWidth(float roundWidth) {
        mRoundWidth = roundWidth;
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setCricleColor(int cricleColor) {
        mCricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        mCricleProgressColor = cricleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulls the radius in by half the stroke so the ring stays inside the view: 100 × 100 with
        // a 5 px stroke gives radius 47.5, with the outer edge at 50.
        float radius = Math.min(cx, cy) - mRoundWidth / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mCricleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mCricleProgressColor);
        // Starts at -90° (the top) and sweeps clockwise by progress × 3.6°: 25 gives a 90°
        // quarter.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // With MAX at 100 this is the progress itself, for example "25%".
        String text = mProgress * 100 / MAX + "%";
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the glyphs are centred on cy.
        canvas.drawText(text, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
