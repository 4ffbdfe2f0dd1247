/*
 * Describes one community with its id, name, address and int flags. latitude and longitude are
 * Strings rather than numeric types.
 */
package com.example.networklibrary.network.api.bean.me.community;

public class MeCommunityListBean {
    public long communityId;
    public String communityName;
    public int isReceiveMessage;
    public String address;
    public String latitude;
    public String longitude;
    public int isIdentify;
}
