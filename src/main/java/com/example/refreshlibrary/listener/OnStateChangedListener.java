package com.example.refreshlibrary.listener;

/**
 * 刷新状态改变监听器
 */
public interface OnStateChangedListener {
}
