/*
 * Receives the user, success code and message from LoginApi's mobile-binding request.
 */
package com.telvonia.locallife.api.login;

import com.example.networklibrary.network.api.bean.login.UserBean;

/**
 * description ：绑定手机号
 */
public interface IBindMobileListener {

    void bindMobileDataListener(UserBean userBean, int success, String msg);
}
