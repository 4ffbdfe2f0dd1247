/*
 * Groups a task type, given both as an int and as a display string, with its list of task entries.
 */
package com.example.networklibrary.network.api.bean.home;

import java.util.List;

/***
 *
 * 积分相关
 * 当前用户当日积分任务列表
 *
 */
public class IntegralTaskListBean {

    public String taskTypeStr;//字符串
    public int taskType;

    public List<IntegralTaskByTypeListBean> integralTaskByTypeListVos;

}
