package com.example.networklibrary.network.api.bean.home;

public class NoticeInfoBean {


    /**
     * noticeId : 0
     * isTop : 是否置顶：0否；1是   int
     * title : 公告标题
     * content : 公告内容
     * createDate : 公告创建时间
     * viewNumber : 公告浏览量
     * propertyPhone : 物业电话
     * communityName : 小区名称
     * noticeLabel : 公告标签
     */



    public long noticeId;
    public int isTop;
    public String title;
    public String content;
    /**
     * createDate is a primitive long here, but a boxed Long in NoticeListBean, where it can be
     * null.
     */
    public long createDate;
    public int viewNumber;
    public String propertyPhone;
    public String communityName;
    public String noticeLabel;
}
