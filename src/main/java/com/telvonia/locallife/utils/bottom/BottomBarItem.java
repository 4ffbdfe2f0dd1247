package com.telvonia.locallife.utils.bottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One tab of BottomBarLayout. Icon and text are plain TextView attributes (android:drawableTop,
 * android:text); selector drawables and colour lists with state_selected show the selected tab.
 * An unread count above zero is drawn as a red badge at the top right of the icon.
 */
public class BottomBarItem extends TextView {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mUnreadNum;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBadgePaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextSize(9 * density);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnreadNum(int unreadNum) {
        mUnreadNum = unreadNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mUnreadNum <= 0) {
            return;
        }
        Drawable icon = getCompoundDrawables()[1];
        int iconWidth = icon != null ? icon.getBounds().width() : 0;
        float radius = mBadgeTextPaint.getTextSize();
        float cx = getWidth() / 2f + iconWidth / 2f;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        String text = mUnreadNum > 99 ? "99+" : String.valueOf(mUnreadNum);
        canvas.drawText(text, cx, cy - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2, mBadgeTextPaint);
    }
}
