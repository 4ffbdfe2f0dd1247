package com.example.networklibrary.network.api.bean.home;

import java.util.ArrayList;

/***
 * 提交评价
 *
 */
public class FeedBackEvaluateBean {

    /**
     * assessDesc : 评价内容
     * picUrls : 图片链接
     * assessGoalId : 小区Id
     * backId : 反馈记录id
     */

    public String assessGoalId;//	String	小区Id
    /**
     * assessStar is not in the sample above and reads 0 when unset.
     */
    public int assessStar;
    public String assessDesc;//	string	评价内容
    public ArrayList<String> picUrls;
    public String backId;//	反馈记录id


}
