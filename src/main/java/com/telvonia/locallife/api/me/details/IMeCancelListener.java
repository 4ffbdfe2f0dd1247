package com.telvonia.locallife.api.me.details;

/**
 * 取消订单监听事件
 */
public interface IMeCancelListener {
    /**
     * 取消订单监听
     * @param success 是否取消成功
     */
    void cancelOrderListener(int success);
}
