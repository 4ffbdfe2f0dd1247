package com.example.refreshlibrary.api;

import android.view.View;

/**
 * 滚动边界判断
 */

public interface ScrollBoundaryDecider {
    /**
     * 判断内容是否可以下拉刷新
     */
    boolean canRefresh(View content);

    /**
     * 判断内容是否可以上拉加载
     */
    boolean canLoadmore(View content);
}
