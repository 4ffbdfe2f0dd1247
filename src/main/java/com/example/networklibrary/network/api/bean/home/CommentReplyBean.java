package com.example.networklibrary.network.api.bean.home;

/***
 * 问题评价追评价
 *
 */
public class CommentReplyBean {

    /**
     * assessType : 标签id
     * assessDesc : 评价内容
     * assessGoalId : 小区id
     * backId : 反馈记录id
     */

    public int assessType;
    public String assessDesc;
    /**
     * assessGoalId and backId are strings, while assessType is an int.
     */
    public String assessGoalId;
    public String backId;
}
