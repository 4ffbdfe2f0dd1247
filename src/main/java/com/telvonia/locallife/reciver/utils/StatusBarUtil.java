/*
 * Three helpers let content draw under a transparent status bar: setStatusBar styles the window,
 * delStatusBg drops the root's inset padding, and setStatusBarHight sizes a placeholder view to
 * the bar height.
 */
package com.telvonia.locallife.reciver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏处理：页面画到状态栏下面，状态栏深色字，用占位 View 补出状态栏高度
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下，状态栏文字为深色
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when translucent status is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 去掉页面为状态栏留出的顶部空白 (根布局的 fitsSystemWindows)，页面内容画到状态栏下面。
     * Call it before the first layout, e.g. in onCreate, as insets already applied stay.
     */
    public static void delStatusBg(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout root, so setContentView must
        // already have run; otherwise getChildAt returns null.
        content.getChildAt(0).setFitsSystemWindows(false);
    }

    /**
     * 把占位 View 的高度设为状态栏高度
     */
    public static void setStatusBarHight(Activity activity, View statusView) {
        // The view must already have layout params, as it does once it has been inflated inside a
        // parent.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        statusView.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When no dimen is found the lookup returns 0 and the height is 0, which collapses the
        // placeholder.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
