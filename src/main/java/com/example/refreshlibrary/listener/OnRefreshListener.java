/*
 * Receives the layout, so the handler can call finishRefresh on it when refreshing ends.
 */
package com.example.refreshlibrary.listener;

import com.example.refreshlibrary.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
