package com.example.networklibrary.network.api.bean.home;

/***
 * 当前用户当日积分任务
 *
 */
public class IntegralTaskByTypeListBean {

    /**
     * taskName : 任务名称
     * integral : 奖励积分
     * taskStatus : 0未完成；1已完成
     */

    public String taskName;
    public int integral;
    /**
     * taskStatus reads 0, meaning not done, when unset.
     */
    public int taskStatus;
    public String taskPicture;

}
