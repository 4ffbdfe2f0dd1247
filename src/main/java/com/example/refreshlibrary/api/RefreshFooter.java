package com.example.refreshlibrary.api;

/**
 * Footer
 * 上拉&加载
 */
public interface RefreshFooter extends RefreshInternal {
    /**
     * 手指拖动上拉（会连续触发）
     * @param percent 上拉的百分比 值 = offset/footerHeight
     * @param offset 上拉的像素偏移量 （1.0 * offset/footerHeight）== percent
     * @param footerHeight  Footer的高度
     * @param extendHeight  Footer的扩展高度
     */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 手指松开
     * @param percent 上拉的百分比 值 = offset/footerHeight
     * @param offset  上拉的像素偏移量 （1.0 * offset/footerHeight）== percent
     * @param footerHeight  Footer的高度
     * @param extendHeight  Footer的扩展高度
     */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 正在加载时触发
     * @param layout RefreshLayout实例
     * @param footerHeight Footer标准高度（展开高度 = footerHeight + extendHeight）
     * @param extendHeight Footer的拖动的最大扩展高度
     */
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * 设置数据全部加载完成，如果是这样{@link RefreshFooter#setLoadmoreFinished}
     * 将不能够再次触发加载功能
     *
     * @param isFinished 是否全部加载完成
     */
    boolean setLoadmoreFinished(boolean isFinished);

}
