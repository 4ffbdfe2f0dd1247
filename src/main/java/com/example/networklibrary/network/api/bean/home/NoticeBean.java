package com.example.networklibrary.network.api.bean.home;

/**
 * Short notice entry with only title and label, unlike NoticeInfoBean.
 */
public class NoticeBean {
    /**
     * title : 这是标题
     * noticeLabel : 这是内容
     */

    public String title;
    public String noticeLabel;
}
