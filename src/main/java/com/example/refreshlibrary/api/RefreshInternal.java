package com.example.refreshlibrary.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.example.refreshlibrary.constant.SpinnerStyle;
import com.example.refreshlibrary.listener.OnStateChangedListener;

/**
 * 刷新视图内部接口
 *
 */
public interface RefreshInternal extends OnStateChangedListener {
    /**
     * 获取真实视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 尺寸定义初始化完成
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 开始动画
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * 刷新或加载结束
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * 支持实现水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 水平拖动
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

}
