/*
 * Request body with a boxed communityId, which stays null until set, and a 0/1 message-receipt
 * flag.
 */
package com.example.networklibrary.network.api.bean.community;

//添加用户小区
public class AddUserCommunityBean {

    /**
     * communityId : 0
     * isReceiveMessage : 0
     */

    public Long communityId;
    public int isReceiveMessage;

    //isReceiveMessage 是否接收信息：0否；1是

}
