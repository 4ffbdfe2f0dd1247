/*
 * Receives the user, success code and message from the wxLogin request in LoginApi.
 */
package com.telvonia.locallife.api.login;

import com.example.networklibrary.network.api.bean.login.UserBean;

/**
 * description ： 微信登录
 */
public interface IWxLoginListener {

    void wxLoginDataListener(UserBean userBean, int success, String msg);
}
