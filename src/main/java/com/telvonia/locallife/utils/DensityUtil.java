/*
 * Converts dp to whole pixels by screen density, rounding to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5 + 0.5, which casts to 28.
 */
package com.telvonia.locallife.utils;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
