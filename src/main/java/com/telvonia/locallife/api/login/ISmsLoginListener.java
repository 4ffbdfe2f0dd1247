/*
 * Receives only the user data from LoginApi's SMS login request.
 */
package com.telvonia.locallife.api.login;

import com.example.networklibrary.network.api.bean.login.UserBean;

/**
 * description ：短信登录
 */
public interface ISmsLoginListener {

    void smsLoginDataListener(UserBean userBean);
}
