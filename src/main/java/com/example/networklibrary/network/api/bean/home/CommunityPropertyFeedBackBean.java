/*
 * One feedback summary: id, main picture, a numeric status, description and creation time as a
 * long. The fields are private with no setters, so only reflection fills them.
 */
package com.example.networklibrary.network.api.bean.home;

public class CommunityPropertyFeedBackBean {

    private String backId;
    private String mainPic;
    private int status;
    private String backDesc;
    private long createDate;

    public String getBackId() {
        return backId;
    }

    public String getMainPic() {
        return mainPic;
    }

    public int getStatus() {
        return status;
    }

    public String getBackDesc() {
        return backDesc;
    }

    public long getCreateDate() {
        return createDate;
    }
}
