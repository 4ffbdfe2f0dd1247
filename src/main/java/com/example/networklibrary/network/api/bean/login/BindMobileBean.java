/*
 * Carries a mobile number and code together with four token strings, device and system-version
 * strings, and the int bindType and loginType and the long userId.
 */
package com.example.networklibrary.network.api.bean.login;

public class BindMobileBean {

    public String code;
    public String mobile;
    public String huaweiToken;
    public String xiaomiToken;
    public String xingeToken;
    public String getuiToken;
    public String deviceType;
    public String deviceManufacturer;
    public String systemVersion;
    public int bindType;
    public int loginType;
    public long userId;

}
