/*
 * Contract a pull-to-refresh container offers: plug in a header and a footer view, switch
 * load-more on or off, register refresh and load-more listeners, and end each running operation
 * through finishRefresh or finishLoadmore.
 */
package com.example.refreshlibrary.api;

import com.example.refreshlibrary.listener.OnLoadmoreListener;
import com.example.refreshlibrary.listener.OnRefreshListener;

/**
 * 刷新布局，交给监听器，刷新或加载结束后由它调用 finishRefresh / finishLoadmore
 */
public interface RefreshLayout {

    void setRefreshHeader(RefreshHeader header);

    void setRefreshFooter(RefreshFooter footer);

    void setEnableLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishRefresh();

    void finishLoadmore();
}
