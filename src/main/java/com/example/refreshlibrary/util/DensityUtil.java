/*
 * Converts dp to pixels with the system-wide display density.
 */
package com.example.refreshlibrary.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp 转 px，按系统屏幕密度
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 13 dp at density 1.5 is 19.5,
        // which gives 20.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
