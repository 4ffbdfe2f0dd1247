package com.example.refreshlibrary.api;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 默认的Header创建器
 *
 */
public interface DefaultRefreshHeaderCreater {
    /**
     * 使用这个工厂方法时预留好一个Context上下文可以初始化对应的UI
     *
     * @param context Activity/Object
     * @return 创建的Header实例
     */
    @NonNull
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
