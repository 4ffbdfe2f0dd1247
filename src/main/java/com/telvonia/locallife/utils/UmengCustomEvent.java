/*
 * Defines the event-name strings the app reports to Umeng analytics, with one public static final
 * String for each tracked screen or user action. Each value is a compile-time constant, so javac
 * copies it into every caller. Rebuilding only this class therefore leaves strings already
 * compiled into other classes unchanged. UmengHelper.onEvent passes its event argument straight to
 * MobclickAgent.onEvent, so counts are grouped by the string value, not the field name.
 */
package com.telvonia.locallife.utils;

/**
 * Values are sent exactly as written, so mixed-case ones such as "WX_login" and "convenience_YP"
 * are different strings from their lowercase spellings. Renaming a field changes nothing that is
 * reported, but editing a value starts a separate event. Some pairs with near-identical comments
 * carry different strings and are counted as separate events, for example DEVICE_NAME_ALTER and
 * ALTER_DEVICE_ALIAS, or ALTER_USER_NICKNAME and EDITOR_USER_NICKNAME.
 */
public class UmengCustomEvent {
    //进入首页
    public static final String ENTER = "enter";
    //主页
    public static final String MAIN = "main";
    //登录-wx
    public static final String WX_LOGIN = "WX_login";
    //登录-qq
    public static final String QQ_LOGIN = "QQ_login";
    //登录 注册
    public static final String REGISTER = "register";
    //性别
    public static final String SEX_MAN="sex_man";
    //性别
    public static final String SEX_WOMAN="sex_woman";
    //退出登录
    public static final String LOGOUT = "logout";
    //切换小区
    public static final String PLOT_CUT = "plot_cut";
    //切换城市
    public static final String CUT_CITY = "cut_city";
    //帮我找房子
    public static final String HELP_LOOK_FOR_HOME = "help_look_for_home";
    //查看房价
    public static final String CHECK_HOME_PRICES = "check_home_prices";
    //服务-查看更多
    public static final String  SERCICE_LOOK_MORE = "service_look_more";
    //便民服务
    public static final String CONVENIENCE_YP = "convenience_YP";
    //物业服务
    public static final String SERVICE = "service";
    /**
     * This value differs from TERM's only by the "m_" prefix. Passed to onEvent, the two strings
     * therefore produce two independent event counts rather than one shared count.
     */
    public static final String M_TERM = "m_term";
    /**
     * This is reported as the bare string "term". Because events are keyed by value, a caller's
     * choice between TERM and M_TERM decides which count a hit is added to.
     */
    public static final String TERM = "term";
    //积分商城
    public static final String INTEGRAL_SHOP = "integral_shop";
    //安装家里地址
    public static final String INSTALL_ADDRESS = "install_address";
    //智能家居
    public static final String SMART_HOME = "smart_home";
    //我的
    public static final String MINE = "mine";
    //我的设备
    public static final String MY_DEVICE = "my_device";
    //申请设备
    public static final String APPLY_DEVICE = "apply_device";
    //申请设备确认
    public static final String APPLY_DEVICE_CONFIRM="apply_device_confirm";
    //切换设备
    public static final String CUT_DEVICE = "cut_device";
    //设备名字
    public static final String DEVICE_NAME = "device_name";
    //设备使用记录
    public static final String DEVICE_USE_RECORD = "device_use_record";
    //设备押金退还
    public static final String DEVICE_DEPOSIT_RETURN="device_deposit_return";
    //报修
    public static final String DEVICE_REPAIR = "device_repair";
    //提交报修
    public static final String DEVICE_REPAIR_COMMIT="device_repair_commit";
    //更改设备别名
    public static final String DEVICE_NAME_ALTER = "device_name_alter";
    //我的授权
    public static final String MY_IMPOWER = "my_impower";
    //授权 一次性密码
    public static final String DEVICE_ONCE_IMPOWER = "device_once_impower";
    //授权 周期性密码
    public static final String DEVICE_PERIODISM_IMPOWER = "device_periodism_impower";
    //设备授权记录
    public static final String DEVICE_IMPOWER_RECORD = "device_impower_record";
    //扫码开锁
    public static final String SCAN_LOCK = "scan_lock";
    //扫码开锁授权
    public static final String IMPOWER_LOCK = "impower_lock";
    //添加授权成员
    public static final String ADD_IMPOWER_MENBER = "add_impower_member";
    //成员管理
    public static final String MEMBER_ADMIN = "member_admin";
    //移交管理权
    public static final String TRANSFER_ADMINISTER = "transfer_administer";
    //使用记录
    public static final String USER_RECORD = "user_record";
    //邀请好友
    public static final String INVITE_FRIEND = "invite_friend";
    //我的分享
    public static final String MY_SHARE = "my_share";
    //推荐有奖
    public static final String RECOMMEND_AWARD = "recommend_award";
    //分享列表
    public static final String SHARE_LIST = "share_list";
    //分享二维码
    public static final String SHARE_QR_CODE = "share_qr_code";
    //常见问题
    public static final String COMMON_QUESTION = "conmmon_question";
    //意见反馈
    public static final String SUGGESTION_FEEDBACK = "suggestion_feedback";
    //意见反馈提交
    public static final String SUGGESTION_FEEDBACK_SUBMIT = "suggestion_feedback_submit";
    //群聊
    public static final String GROUP_CHAT = "group_chat";
    //关于我们
    public static final String ABOUT_US="about_us";
    //版本升级
    public static final String VERSION_UPDATE="version_update";
    //版本介绍
    public static final String VERSION_INTRODUCT="version_introduct";
    //清除缓存
    public static final String CLEAR_CACHE="clear_cache";
    //更换昵称
    public static final String ALTER_USER_NICKNAME="alter_user_nickname";
    //更换头像
    public static final String EDITOR_USER_HEAD="editor_user_head";
    //系统设置
    public static final String SYSTEM_CONFIG="system_config";
    //获取短信验证码
    public static final String GET_SMS_CODE="get_sms_code";
    //添加弹窗
    public static final String ADD_POPOPWINDOWS="add_popopwindows";
    //个人信息编辑
    public static final String USER_INFO_EDITOR="user_info_editor";
    //编辑昵称
    public static final String EDITOR_USER_NICKNAME="editor_user_nickname";
    //修改设备别名
    public static final String ALTER_DEVICE_ALIAS="alter_device_alias";
    //快递查询
    public static final String EXPRESS_QUERY="express_query";
    //快递扫码
    public static final String EXPRESS_SCAN = "express_scan";
    //查询快递公司
    public static final String EXPRESS_COMPANY_LIST="express_company_list";
    //新增家人
    public static final String ADD_FAMILY="add_family";
    //删除家人
    public static final String DEL_FAMILY="del_family";
    //新增成员
    public static final String ADD_FAMILY_MEMBER="add_family_member";
    //从通讯录添加授权成员
    public static final String ADD_CONTACTS_IMPOWER_MENBER="add_contacts_impower_member";
    //一次性授权
    public static final String ONCE_IMPOWER="once_impower";
    //重复授权
    public static final String REPEAT_IMPOWER="repeat_impower";
}
