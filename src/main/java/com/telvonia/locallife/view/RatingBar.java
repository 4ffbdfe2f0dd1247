/*
 * Draws five stars from one star path built at the current size. Each star is painted grey, then
 * clipped to its filled fraction of width and painted again in the fill colour.
 */
package com.telvonia.locallife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five-star score display: setStar(4.5f) fills four and a half stars.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mDensity;
    /**
     * Not clamped here: onDraw clamps each star's share to 0..1, so values below 0 show no fill
     * and values above 5 show all stars full.
     */
    private float mStarCount;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStar(float star) {
        mStarCount = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * mDensity);
        int gap = (int) (4 * mDensity);
        // Asks for 5 stars of 16 dp and 4 gaps of 4 dp, so 96 dp plus padding wide and 16 dp tall;
        // resolveSize lets the parent's limits win.
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Sizes the stars so that 5 stars and 4 gaps of a quarter star fill the width (width / 6),
        // capped by the height: 96 px wide and 40 px tall gives 16.
        float size = Math.min(height, width / (COUNT + (COUNT - 1) / 4f));
        // Leftover width becomes the gap: (96 - 5 × 16) / 4 = 4. When the height caps the size,
        // the gaps widen.
        float gap = COUNT > 1 ? (width - COUNT * size) / (COUNT - 1) : 0;
        buildStar(size);
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + gap), getPaddingTop() + (height - size) / 2);
            canvas.drawPath(mStar, mEmptyPaint);
            // Share of star i: with 4.5 stars, star 3 gets 1 and star 4 gets 0.5.
            float fill = Math.max(0, Math.min(1, mStarCount - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(mStar, mFillPaint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        mStar.reset();
        float r = size / 2;
        float inner = r * 0.4f;
        // Ten points 36° apart, starting straight up, alternating the outer radius and 0.4 of it,
        // inside a size × size box centred at (r, r).
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
