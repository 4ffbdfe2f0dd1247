/*
 * Callback through which VipApi's queryTime hands over the whole BookDateBean it received.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.shop.BookDateBean;

public interface IShowTimeListener {
    void showTime(BookDateBean bean);
}
