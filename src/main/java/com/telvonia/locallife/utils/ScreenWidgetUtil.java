/*
 * Sets a view's width and height in pixels through its current layout params, which must already
 * exist, for example from a parent or from inflation.
 */
package com.telvonia.locallife.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 设置控件宽高 (像素)
 */
public class ScreenWidgetUtil {

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // Passing the params back through setLayoutParams requests a new layout, so the new size
        // takes effect.
        view.setLayoutParams(params);
    }
}
