package com.example.refreshlibrary.constant;

/**
 * Header / Footer 的变换方式
 */
public enum SpinnerStyle {
    /**
     * 随内容一起平移
     */
    Translate
}
