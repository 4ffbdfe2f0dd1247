/*
 * Receives the delete-building result as server message and success value.
 */
package com.telvonia.locallife.api.me.house;

public interface IMeDelBuildingListener {
    /**
     * 删除楼栋监听
     */
    void meDelBuildingListener(String msg,int success);
}
