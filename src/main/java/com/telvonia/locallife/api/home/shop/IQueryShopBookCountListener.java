/*
 * Gets the BookTimeBean returned by the getAbout request in LFShopApi.queryBookCount.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.BookTimeBean;

public interface IQueryShopBookCountListener {
    void showBookCountListener(BookTimeBean bookTimeBean);
}
