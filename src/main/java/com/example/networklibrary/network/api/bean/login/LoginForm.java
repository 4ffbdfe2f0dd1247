/*
 * Carries the same mobile, code, token and device strings as BindMobileBean, plus loginType, but
 * without bindType or userId.
 */
package com.example.networklibrary.network.api.bean.login;

public class LoginForm {
    public String mobile;
    public String code;
    public String huaweiToken;
    public String xiaomiToken;
    public String xingeToken;
    public String getuiToken;
    public String deviceType;
    public String deviceManufacturer;
    public String systemVersion;

    public int loginType;
}
