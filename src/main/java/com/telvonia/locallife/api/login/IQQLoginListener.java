/*
 * Receives the user, success code and message from LoginApi's QQ login.
 */
package com.telvonia.locallife.api.login;

import com.example.networklibrary.network.api.bean.login.UserBean;

/**
 * descprition ：QQ登录
 */
public interface IQQLoginListener {
    void qqLoginDataListener(UserBean userBean, int success, String msg);
}
