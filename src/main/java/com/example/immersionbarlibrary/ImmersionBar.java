/*
 * Collects status bar settings through chained calls and applies them to the activity window only
 * when init() runs. init turns off translucency and, on API 23 and above, sets or clears the
 * light-bar flag; below that it darkens the color instead. It then sets the color and applies
 * fitsSystemWindows to the first child of the content view.
 */
package com.example.immersionbarlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

/**
 * 状态栏设置：ImmersionBar.with(activity).statusBarDarkFont(..).fitsSystemWindows(..).statusBarColor(..).init()
 */
public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    /**
     * Blend fraction toward black, 0 to 1, used only below API 23 when dark font is requested.
     */
    private float mDarkFontAlpha;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /**
     * 状态栏深色字体；不支持深色字体的系统上，状态栏颜色按 alpha 变暗
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        // The resource is resolved at once, so a later call replaces an earlier color.
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int color = mStatusBarColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (mDarkFont) {
            // With alpha 0.2, white 0xFFFFFFFF blends to 0xFFCCCCCC, since each channel becomes
            // 255 × 0.8 = 204.
            color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // A layout must already be set on the activity, as the content view's first child is read.
        View root = content.getChildAt(0);
        root.setFitsSystemWindows(mFitsSystemWindows);
        // Asks the framework to dispatch insets again so the new fitsSystemWindows value takes
        // effect.
        root.requestApplyInsets();
    }
}
