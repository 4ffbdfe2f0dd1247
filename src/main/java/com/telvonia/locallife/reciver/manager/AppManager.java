/*
 * Eager singleton; getInstance here returns this subclass's one instance, built once at class
 * load.
 */
package com.telvonia.locallife.reciver.manager;

/**
 * 推送相关页面的 Activity 管理，实现同 utils.AppManager，另有一份记录
 */
public class AppManager extends com.telvonia.locallife.utils.AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }
}
