/*
 * Holds an openid and accessToken alongside the same token, device, code and loginType fields that
 * LoginForm declares, all public and mutable.
 */
package com.example.networklibrary.network.api.bean.login;

public class QQLoginBean  {
    public String openid;
    public String accessToken;

    public String huaweiToken;
    public String xiaomiToken;
    public String xingeToken;
    public String getuiToken;
    public String deviceType;
    public String deviceManufacturer;
    public String systemVersion;

    public String code;
    public int loginType;

}
