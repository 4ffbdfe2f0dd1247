package com.example.refreshlibrary.api;

/**
 * 刷新布局交给 Header / Footer 的内核
 */
public interface RefreshKernel {
}
