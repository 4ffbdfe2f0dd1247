/*
 * Reports screen on, screen off and unlock events to one ScreenStateListener. begin stores the
 * listener and registers an inner BroadcastReceiver for the three system actions on the
 * application context. It then reports the current on or off state from PowerManager, so the
 * caller learns the state before begin returns. unregisterListener removes that receiver and drops
 * the listener; both it and begin need the Context constructor, since the no-argument one leaves
 * context and receiver unset.
 */
package com.telvonia.locallife.reciver.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听手机锁屏与解锁广播
 */
public class ScreenListener{
    private Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;

    /**
     * 接口
     */
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * 屏幕广播
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                 //开屏
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                 //锁屏
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                 //解锁
                mScreenStateListener.onUserPresent();
            }
        }
    }

    /**
     * 构造器
     */
    public ScreenListener() {

    }
    /**
     * 构造器
     * @param context
     */
    public ScreenListener(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenBroadcastReceiver();
    }

    /**
     * 开始监听
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        // Runs after registering and calls the listener synchronously, so a caller that
        // unregisters right after begin still gets one state report.
        getScreenState();
    }

    /**
     * 获取屏幕当前的状态
     */
    private void getScreenState() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);

        if (manager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    /**
     * 停止屏幕监听
     */
    public void unregisterListener() {
        mContext.getApplicationContext().unregisterReceiver(mScreenReceiver);
        mScreenStateListener = null;
    }

    /**
     * 启动屏幕广播接收者
     */
    private void registerListener() {
        // The screen on and off actions reach only receivers registered in code like this one, not
        // receivers declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.getApplicationContext().registerReceiver(mScreenReceiver, filter);
    }

}
