package com.example.networklibrary.network.api.bean.shop;

/**
 * assessType decides what assessGoalId refers to: 0 rider, 1 merchant, 2 store.
 */
public class CommentReplyBean {
    //订单编号
    public String backId;
    //评论目标id
    public String assessGoalId;
    //评论内容
    public String assessDesc;
    //评价类型 0 骑手  1商家  2店铺
    public int assessType;
}
