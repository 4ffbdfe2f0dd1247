/*
 * Pairs a communityId with the int isReceiveMessage value that MeCommunityListBean also carries.
 */
package com.example.networklibrary.network.api.bean.me.community;

public class MeUpdateStatusBean {
    public long communityId;
    public int isReceiveMessage;
}
