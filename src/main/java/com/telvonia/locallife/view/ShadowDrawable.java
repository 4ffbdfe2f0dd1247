package com.telvonia.locallife.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background with a shadow: a rounded rectangle (or circle) in the background colour over a
 * blurred shadow of the same shape. The shape is inset by the shadow radius and moved against
 * the offset, so the shadow shows around it inside the view's bounds.
 */
public class ShadowDrawable extends Drawable {
    private static final int SHAPE_ROUND = 1;
    private static final int SHAPE_CIRCLE = 2;

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mShape;
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;

    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShape = shape;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint.setColor(bgColor);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * All arguments after the view are resource ids (colours and dimensions).
     */
    public static void setShadowDrawable(View view, @ColorRes int bgColor, @DimenRes int shapeRadius, @ColorRes int shadowColor,
                                         @DimenRes int shadowRadius, @DimenRes int offsetX, @DimenRes int offsetY) {
        apply(view, SHAPE_ROUND, view.getResources().getColor(bgColor), shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    /**
     * shape 1 is a rounded rectangle, 2 a circle; the background is white. The other arguments are
     * resource ids as in setShadowDrawable.
     */
    public static void setShadowShapeDrawable(View view, int shape, @DimenRes int shapeRadius, @ColorRes int shadowColor,
                                              @DimenRes int shadowRadius, @DimenRes int offsetX, @DimenRes int offsetY) {
        apply(view, shape, Color.WHITE, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    private static void apply(View view, int shape, int bgColor, int shapeRadius, int shadowColor,
                              int shadowRadius, int offsetX, int offsetY) {
        Resources res = view.getResources();
        ShadowDrawable drawable = new ShadowDrawable(shape, bgColor,
                res.getDimensionPixelSize(shapeRadius), res.getColor(shadowColor),
                res.getDimensionPixelSize(shadowRadius), res.getDimensionPixelSize(offsetX),
                res.getDimensionPixelSize(offsetY));
        // setShadowLayer on shapes is drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect.set(bounds.left + mShadowRadius - mOffsetX, bounds.top + mShadowRadius - mOffsetY,
                bounds.right - mShadowRadius - mOffsetX, bounds.bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mShape == SHAPE_CIRCLE) {
            float radius = Math.min(mRect.width(), mRect.height()) / 2;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mBgPaint);
        } else {
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
