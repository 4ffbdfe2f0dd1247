/*
 * Callback through which NoticeApi hands over a successful notice detail.
 */
package com.telvonia.locallife.api.home.notice;

import com.example.networklibrary.network.api.bean.home.NoticeInfoBean;

public interface INoticeInfoListener {

    void noticeInfoListener(NoticeInfoBean bean);

}
