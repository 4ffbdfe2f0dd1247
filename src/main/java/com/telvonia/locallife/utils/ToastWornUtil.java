/*
 * Shows a warning message through MyToast.promptShortToast, which takes only the message text.
 */
package com.telvonia.locallife.utils;

import android.content.Context;

import com.telvonia.locallife.toast.MyToast;

/**
 * 警告短提示，带提示图标 (MyToast)
 */
public class ToastWornUtil {

    public static void showShort(Context context, String msg) {
        MyToast.promptShortToast(msg);
    }
}
