/*
 * Callback pair for a connection being made and being lost.
 */
package com.telvonia.locallife.reciver.utils;

public interface INetWorkListener {
    //连接
    void connnect();

    //断开
    void onDisconnect();
}
