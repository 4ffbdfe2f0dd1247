package com.telvonia.locallife.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计辅助类。
 * <p>
 * setSessionContinueMillis() 设置 Session 的延迟时间（毫秒数），如果设置成1秒，App 退到后台后又再次进入前台，
 * 间隔小于1秒则被认为是继续之前的 Session；间隔大于1秒则产生一个新的 Session。
 */

public class UmengHelper {

    /**
     * 初始化统计，设置 Session 延迟时间
     *
     * @param context
     */
    public static final void initStatistics(Context context) {
        // This window is global to MobclickAgent, so initFragmentStatistics sets the same value
        // and the last call wins. The context argument is not passed on.
        MobclickAgent.setSessionContinueMillis(1000);
    }

    /**
     * 初始化 fragment 统计，设置 Session 延迟时间
     *
     * @param context
     */
    public static final void initFragmentStatistics(Context context) {
        MobclickAgent.setSessionContinueMillis(1000);
    }

    /**
     * 页面启动
     *
     * @param context
     *            适用于 activity
     * @param statics
     *            页面名称
     */
    public static final void onResume(Context context, String statics) {
        // The page is started before the session resumes, and onPause ends it in the reverse
        // order. The name given here must match the key passed to onPause, or the page visit is
        // not closed.
        MobclickAgent.onPageStart(statics);
        MobclickAgent.onResume(context);
    }

    /**
     * Pass one of the UmengCustomEvent constants so the ID matches the existing event series.
     */
    public static final void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }


    /**
     * 页面结束，适用于 activity
     *
     * @param context
     * @param key
     *            页面名称
     */
    public static final void onPause(Context context, String key) {
        MobclickAgent.onPageEnd(key);
        MobclickAgent.onPause(context);
    }

    /**
     * 页面启动
     *
     * @param context
     *                  适用于fragment
     * @param statics
     *            页面名称
     */
    public static final void onFragmentResume(Context context, String statics) {
        // Only page timing is recorded here. Session resume and pause stay with the hosting
        // activity's onResume and onPause.
        MobclickAgent.onPageStart(statics);
    }

    public static final void onFragmentPause(Context context, String key) {
        MobclickAgent.onPageEnd(key);
    }

}
