package com.example.bannerlibrary.page;

/**
 * Implemented by views that follow the current page and the total page count.
 */
public interface Pageable {

    /**
     * 设置当前页
     *
     * @param position 页面位置
     */
    void setCurrentPage(int position);

    /**
     * 设置总数量
     *
     * @param totalPage 总页数
     */
    void setTotalPage(int totalPage);
}
