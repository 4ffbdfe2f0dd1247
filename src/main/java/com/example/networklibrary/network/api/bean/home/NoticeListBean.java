package com.example.networklibrary.network.api.bean.home;

public class NoticeListBean {

    /**
     * content : 公告内容
     * createDate : 1535163661493
     * viewNumber : 公告浏览量
     * propertyPhone : 物业电话
     * status : 0
     * noticeId : 公告id
     * isTop : 是否置顶：0否；1是
     * title : 公告标题
     * noticeLabel : 公告标签
     */

    public String content;
    /**
     * createDate is a boxed Long, so it can be null, where NoticeInfoBean reads 0.
     */
    public Long createDate;
    public int viewNumber;
    public String propertyPhone;
    public int status;//:1公告是否已读
    public long noticeId;
    public int isTop;
    public String title;
    public String noticeLabel;
}
