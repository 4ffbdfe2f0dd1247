/*
 * Holds token, userId, mobile, nickname, community and city fields. communityId is a boxed Long
 * and can be null, unlike the primitive userId.
 */
package com.example.networklibrary.network.api.bean.login;

public class UserBean {
    public String token;
    public long userId;
    public String mobile;
    public String nickname;
    public Long communityId;
    public String communityName;
    public String cityCode;
    public String cityName;
}
