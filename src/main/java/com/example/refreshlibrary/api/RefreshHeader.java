package com.example.refreshlibrary.api;

/**
 * Header
 * 下拉&刷新
 */

public interface RefreshHeader extends RefreshInternal {
    /**
     * 手指拖动下拉（会连续多次触发）
     * @param percent 下拉的百分比 值 = offset/headerHeight
     * @param offset  下拉的像素偏移量 （1.0 * offset/headerHeight）== percent
     * @param headerHeight Header的标准高度（展开高度 = headerHeight + extendHeight）
     * @param extendHeight Header的拖动的最大扩展高度
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 手指松开视图开始回弹动画
     * @param percent  下拉的百分比 值 = offset/headerHeight
     * @param offset   下拉的像素偏移量 （1.0 * offset/headerHeight）== percent
     * @param headerHeight Header的标准高度（展开高度 = headerHeight + extendHeight）
     * @param extendHeight Header的拖动的最大扩展高度
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 正在刷新时触发
     * @param layout RefreshLayout实例
     * @param headerHeight Header的标准高度(展开高度 = headerHeight + extendHeight)
     * @param extendHeight Header的拖动的最大扩展高度度（释放时刻的 offset时 = headerHeight+extendHeight）
     */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);

}
