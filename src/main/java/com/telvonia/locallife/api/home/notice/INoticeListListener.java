/*
 * Callback through which NoticeApi hands over the notice list from a successful list response.
 */
package com.telvonia.locallife.api.home.notice;

import com.example.networklibrary.network.api.bean.home.NoticeListBean;

import java.util.List;

public interface INoticeListListener {

    void noticeListListener(List<NoticeListBean> noticeListBeans);

}
