/*
 * Debounces clicks with one static timestamp, so every caller in the app shares the same
 * one-second window.
 */
package com.telvonia.locallife.utils;

/**
 * 防止连续点击：距上次点击不足 1 秒返回 true
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The timestamp is updated even on a rejected click, so taps at 1000, 1500 and 2400 ms
        // after the first all count as fast. The first call ever compares against 0 and is not
        // fast.
        lastClickTime = curClickTime;
        return fast;
    }
}
