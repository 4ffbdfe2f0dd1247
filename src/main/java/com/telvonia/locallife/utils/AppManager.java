/*
 * Keeps one process-wide stack of the activities that callers register through addActivity. The
 * other methods finish them by instance or by class, or check the stack by class. Nothing here
 * removes an activity on its own, so a tracked activity stays in the stack until finishActivity or
 * finishAllActivity removes it.
 */
package com.telvonia.locallife.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 管理：记录加入的页面，可按页面或类关闭，可查是否在运行或在最上面。
 * Only activities passed to addActivity are tracked. reciver.manager.AppManager is the same
 * class with its own stack.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    protected AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出并关闭指定页面
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 关闭指定类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from activityStack during the loop,
        // which would otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The classes are compared with equals, so only exact matches count and subclasses of
            // cls are left alone.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭所有记录的页面
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 指定类的页面是否在运行
     */
    public boolean existRun(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定类的页面是否是最后加入的页面
     */
    public boolean isTopActivity(Class<?> cls) {
        // peek gives the last activity added, whether or not it is in front on screen.
        return !activityStack.isEmpty() && activityStack.peek().getClass().equals(cls);
    }
}
