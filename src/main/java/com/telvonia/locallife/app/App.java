package com.telvonia.locallife.app;

import com.example.videolibra.video.ModuleApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xutil.XUtil;

/**
 * 应用入口。isVoice 继承自 ModuleApplication，App.isVoice 与 ModuleApplication.isVoice 是同一个标志。
 * Latte needs no set-up here: it fills its values when its class loads.
 */
public class App extends ModuleApplication {

    private static App instance;
    private static MMKV kv;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        MMKV.initialize(this);
        kv = MMKV.defaultMMKV();
        XUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 与 MMKVUtil 使用的是同一个存储
     */
    public static MMKV getKv() {
        return kv;
    }
}
