package com.telvonia.locallife.api.login;

/**
 * description ：登录界面数据回调
 */
public interface IRegisterSendCodeListener {

    /**
     * send sms
     */
    void registerSendCodeDataListener(String msg);
}
