/*
 * Computes a centered square whose side is 3/5 of the shorter view side. It darkens everything
 * outside the square and draws an L-shaped mark at each of its four corners. Example: a 1080x1920
 * view gives a 648 px square at left 216 and top 636, with corner arms 64 long and 8 thick.
 */
package com.example.videonetlibrary.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描框：框外半透明遮罩，框的四角标记
 */
public class ViewfinderView extends View {

    /**
     * The alpha byte 0x60 makes the mask partly see-through.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xff00c853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;
        paint.setColor(MASK_COLOR);
        // Four strips cover the area outside the square without overlapping: a full-width strip
        // above, narrow strips on the left and right between top and bottom, and a full-width
        // strip below.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        int length = size / 10;
        // At least 1 px, so corners stay visible in very small views.
        int thick = Math.max(1, size / 80);
        paint.setColor(CORNER_COLOR);
        // Each corner is drawn as a horizontal bar plus a vertical bar that meet at that corner.
        canvas.drawRect(left, top, left + length, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + length, paint);
        canvas.drawRect(right - length, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + length, paint);
        canvas.drawRect(left, bottom - thick, left + length, bottom, paint);
        canvas.drawRect(left, bottom - length, left + thick, bottom, paint);
        canvas.drawRect(right - length, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - length, right, bottom, paint);
    }
}
