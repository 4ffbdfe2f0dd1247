package com.telvonia.locallife.config;

/**
 * @title SpRefreshConfig
 * @description  用于刷新数据的SP
 */
public class SpRefreshConfig {


    /**
     * 刷新监控照片列表的SP key
     */
    public static final String SP_REFRESH_PHOTO_LIST="SP_REFRESH_PHOTO_LIST";

    /**
     * 刷新用户使用记录的SP key
     */
    public static final String REFRESH_USER_RECORD="REFRESH_USER_RECORD";

    /**
     * 刷新运用记录
     */
    public static final String REFRESH_MAIN_RECORD ="REFRESH_MAIN_RECORD";

    /**
     * 刷新我的-更换头像
     */
    public static final String REFRESH_MINE="REFRESH_MINE";

    /**
     * 刷新智能探测照片列表
     * */
    public static final String SP_REFRESH_SMART_DETECTION_PHOTO_LIST="SP_REFRESH_SMART_DETECTION_PHOTO_LIST";
    /**
     *
     * 刷新会话
     * */
    public static final String CONVERSATION="CONVERSATION";
    /**
     *
     * 刷新会话从主页到会话
     * */
    public static final String CONVERSATION_HOME="`";
    /**
     * 刷新设备列表
     */
    public static final String GET_DEVICE_LIST="GET_DEVICE_LIST";
    /**
     *刷新etTitle
     */
    public static final String REFRESH_MAIN="REFRESH_MAIN";
    /**
     * 刷新授权记录列表
     */
    public static final String REFRESH_IMPOWER_RECORD_LIST="REFRESH_IMPOWER_RECORD_LIST";

    /**
     *添加联系人&&修改授权名称
     */
    public static final String ADD_CONTACTS_IMPOWER="ADD_CONTACTS_IMPOWER";
    /**
     *删除成员
     */
    public static final String DEL_MEMBER="DEL_MEMBER";
    /**
     * 修改设备信息，更换管理员，
     */
    public static final String MODIFY_DEVICE_INFO="MODIFY_DEVICE_INFO";

    /**
     * 删除电子钥匙
     */
    public static final String MID="MID";
    /**
     * 转让管理员（主页管理员修改）
     */
    public static final String TRANSFER_ADMINISTER="TRANSFER_ADMINISTER";


    /**
     *会话删除电子钥匙
     */
    public static final String FACILITY_CUT="FACILITY_CUT";

    /**
     * 会话删除小区
     */
    public static final String PLOT_CUT="PLOT_CUT";

    /**
     * 刷新我的钱包
     */
    public static final String REFRESH_MY_PURSE="REFRESH_MY_PURSE";

    /**
     * 传递Dialog
     */
    public static final String REFRESH_DIALOG="REFRESH_DIALOG";

    /**
     * 刷新空白页面
     */
    public static final String REFRESH_BLANK="REFRESH_BLANK";


    /**
     * rong key
     */

    public static final String RONG_KEY_TYPE= "RONG_KEY_TYPE";




}
