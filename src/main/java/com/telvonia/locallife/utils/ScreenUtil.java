/*
 * Toggles FLAG_FULLSCREEN on an activity's window: the status bar is hidden while the flag is set
 * and shown once it is cleared. Repeating either call has no further effect.
 */
package com.telvonia.locallife.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 全屏切换：显示或隐藏状态栏
 */
public class ScreenUtil {

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
