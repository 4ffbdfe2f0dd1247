/*
 * Two helpers meant to work together. setStatusBar lets the layout draw behind a transparent
 * status bar, and setStatusBarHight sizes a placeholder view so content starts below the bar.
 */
package com.example.videonetlibrary.zxing.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setStatusBar(Activity activity) {
        // The translucent flag is cleared because setStatusBarColor has no effect while it is set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag lets the window paint the bar background, which setStatusBarColor needs.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 把占位 View 的高度设为状态栏高度，让下面的内容留在状态栏之下
     */
    public static void setStatusBarHight(Activity activity, View view) {
        // Looks up the system dimension by name. getIdentifier returns 0 when it is missing, and
        // the placeholder height then becomes 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, which means it must be inflated or attached to
        // a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(params);
    }
}
