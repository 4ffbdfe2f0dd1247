/*
 * Builds its two children in the constructor: an ImageView showing a drawn left-pointing chevron,
 * and a title TextView filled from the android:text XML attribute. Only the arrow takes a click
 * listener.
 */
package com.telvonia.locallife.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back arrow on the left and the title (android:text in XML) in the middle.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView mLeftView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;

        Path arrow = new Path();
        // A chevron in a 10 × 20 unit box, from the top right to the middle of the left edge and
        // back down.
        arrow.moveTo(9, 1);
        arrow.lineTo(1, 10);
        arrow.lineTo(9, 19);
        // PathShape scales the canvas from 10 × 20 units to the drawable's bounds, so the 1.5
        // stroke scales too: at density 3 the box is 30 × 60 px and the line is 4.5 px.
        ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(arrow, 10, 20));
        arrowDrawable.getPaint().setStyle(Paint.Style.STROKE);
        arrowDrawable.getPaint().setStrokeWidth(1.5f);
        arrowDrawable.getPaint().setColor(Color.BLACK);
        // ScaleType.CENTER draws at this intrinsic size, unscaled.
        arrowDrawable.setIntrinsicWidth(Math.round(10 * dp));
        arrowDrawable.setIntrinsicHeight(Math.round(20 * dp));

        mLeftView = new ImageView(context);
        mLeftView.setImageDrawable(arrowDrawable);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        // 16 dp on each side widens the tap area well past the 10 dp arrow.
        mLeftView.setPadding(Math.round(16 * dp), 0, Math.round(16 * dp), 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // Reads only android:text; the array is recycled once the text has been copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, not in the space to the right of the arrow.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }
}
