/*
 * Callback through which VipApi's queryServiceList hands over the booking list after Api.data.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.BookServiceBean;

import java.util.List;

public interface IShowBookServiceListListener {
    void showList(List<BookServiceBean> result);
}
