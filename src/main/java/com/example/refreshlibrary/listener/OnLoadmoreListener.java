/*
 * Receives the layout, so the handler can call finishLoadmore on it when loading ends.
 */
package com.example.refreshlibrary.listener;

import com.example.refreshlibrary.api.RefreshLayout;

/**
 * 加载更多监听器
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
