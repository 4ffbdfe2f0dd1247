/*
 * Plain holder of one user's profile values. status and sex are ints, and currentCommunityId is a
 * primitive long that defaults to 0.
 */
package com.example.networklibrary.network.api.bean.me;

public class UserInfoBean {
    public String mobile;
    public String openid;
    public String photo;
    public String unionid;
    public int status;
    public long currentCommunityId;
    public int sex;
    public String nickname;
    public String wechatOpenid;
    public long userId;
}
