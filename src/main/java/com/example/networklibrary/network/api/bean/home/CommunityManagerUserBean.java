package com.example.networklibrary.network.api.bean.home;

/***
 * 查询物业信息
 *
 */
public class CommunityManagerUserBean {

    /**
     * contactName : 物业名称
     * contactDetails : 物业联系方式
     */

    public String contactName;
    /**
     * Both contact values are plain strings with no format check.
     */
    public String contactDetails;
}
