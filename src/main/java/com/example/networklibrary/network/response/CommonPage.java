/*
 * Paging values: page and pageSize can be set and read; total, order and sort can only be set; and
 * totalPage can only be read, so only reflection fills it.
 */
package com.example.networklibrary.network.response;

public class CommonPage {

    private int page;
    private int pageSize;
    private int total;
    private int totalPage;
    private String order;
    private String sort;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
