/*
 * Receives the add-building result as server message and success value.
 */
package com.telvonia.locallife.api.me.house;

public interface IMeAddBuildingListener {
    /**
     * 添加楼栋监听
     */
    void meAddBuildingListener(String msg, int success);

    void onError();
}
