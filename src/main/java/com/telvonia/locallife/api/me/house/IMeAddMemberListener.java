/*
 * Receives the add-member result as server message and success value.
 */
package com.telvonia.locallife.api.me.house;

public interface IMeAddMemberListener {
    /**
     * 添加成员监听
     */
    void meAddMemberListener(String msg, int success);
}
