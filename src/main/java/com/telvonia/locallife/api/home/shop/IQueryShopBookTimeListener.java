/*
 * Gets the BookDateBean returned by the getAboutTime request in LFShopApi.queryBookTime.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.BookDateBean;

public interface IQueryShopBookTimeListener {
    void showTime(BookDateBean bookDateBean);
}
