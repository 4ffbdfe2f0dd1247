package com.telvonia.locallife.utils.bottom;

import android.content.Context;

/**
 * Unit conversion for the bottom bar and other views.
 */
public class UIUtils {

    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
