package com.example.networklibrary.network.api.bean.home;

import java.util.List;

/***
 * 提交反馈
 */
public class AddFeedBackBean {

    /**
     * backDesc : 问题反馈内容
     * communityId : 0
     * backType : 0
     * communityName : 小区名称
     * picUrls : ["aa","ss"]
     * backLabelId : 1,2
     */

    public String backDesc;
    public long communityId;
    public int backType;
    public String communityName;
    public List<String> picUrls;
    /**
     * backLabelId is one string; the sample joins several ids with commas, as 1,2.
     */
    public String backLabelId;

}
