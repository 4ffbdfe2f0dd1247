/*
 * Holds the client's server addresses as string constants. Most are built from four parts: the API
 * host, read through Latte.getConfiguration under the name of ConfigType.API_HOST; a module
 * prefix, either /lock or /user; COMMON_VERSION; and an endpoint path. A few are page paths
 * without the version, and a few are fixed absolute addresses or a bare relative path. Host-built
 * fields are computed once, when the class is first initialized, so API_HOST must be configured
 * before any of them is read, and later changes to it are not seen. The three static methods
 * instead read the configuration on every call.
 */
package com.telvonia.locallife.config;

import com.telvonia.locallife.app.ConfigType;
import com.telvonia.locallife.app.Latte;

public class ServerConfig {
    //####################################################################################################################

    //服务器接口版本
    public static final String COMMON_VERSION = "/v2.0";
    /**
     * Only GET_CONVENIENCE_LIST uses this instead of COMMON_VERSION, so changing COMMON_VERSION
     * leaves that endpoint untouched. This and the other literal-only constants are compile-time
     * constants, so Java copies them into calling classes, and those callers must be recompiled
     * after a change.
     */
    public static final String COMMON_VERSION_ELSE = "";


    /**
     * This holds a key name, whose text equals the constant's own name. The two constants below
     * hold the separate offline and online values.
     */
    public static final String RONG_APP_KEY_TYPE = "RONG_APP_KEY_TYPE";

        public static final String RONG_APP_KEY_OFFLINE = "YOUR_RONG_APP_KEY_OFFLINE";  //线下
        public static final String RONG_APP_KEY_ONLINE = "YOUR_RONG_APP_KEY_ONLINE"; //线上

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * 资讯页默认引用来源
     */
    public static final String WEBVIEW_REFER_URL = "http://m.refer-site.example";
    //####################################################################################################################
    /**
     * 无需登录接口
     */
    public static final String SMS_CODE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/code"; //请求短信验证码

    /**
     * Worked example: if API_HOST is configured as H, this field is H + "/lock/v2.0/reg". Every
     * /lock and /user field below follows the same pattern, with its own prefix and suffix.
     */
    public static final String USER_REG = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/reg"; //注册账号
    public static final String USER_Login = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/login"; //登陆
    public static final String REFESH_RONG_TOKEN = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/user" + COMMON_VERSION + "/referToken"; //获取融云tokne
    public static final String OPEN = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/lock" + COMMON_VERSION + "/open"; //开锁
    public static final String GET_INDEX_DEVICE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/lock" + COMMON_VERSION + "/index/getIndexDevice"; //获取主页面信息

    public static final String USER_RECORDS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/lock" + COMMON_VERSION + "/index/useRecords"; //获取最近开锁操作记录列表

    /**
     * The path goes to modifyOnePermStatus, a status change, and DEL_PERISM_PERM below likewise
     * goes to modifyRepeatPermStatus.
     */
    public static final String DEL_ONE_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/lock" + COMMON_VERSION + "/perm/modifyOnePermStatus"; //删除一个授权信息

    public static final String DEL_PERISM_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) +
            "/lock" + COMMON_VERSION + "/perm/modifyRepeatPermStatus";//删除重复授权信息


    /**
     * This is separate from GET_PLOT_LIST, which uses /lock/.../index/getEstateList. This one
     * takes the /user module and a city path.
     */
    public static final String ESTATES_BY_CITY = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/city/getEstatesByCity";//小区列表
    public static final String APPLY_DEVICE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/bindDevice";//配网管理授权
    public static final String INIT_CAMERA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/cameraInit";//摄像头初始化
    /**
     * This has the same path as APPLY_DEVICE, so both constants resolve to one endpoint, and
     * editing one does not change the other.
     */
    public static final String INIT_CAMERA_STATUS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/bindDevice";
    /**
     * GET_DISCOUNT_DATA and GET_CARD_BAG_DATA build the identical "/lock" + COMMON_VERSION +
     * "/getList" address.
     */
    public static final String GET_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getList";//卡包管理
    /**
     * This is distinct from GET_RONG_USER_INFO, which ends in getUserInfo rather than userInfo.
     */
    public static final String GET_USER_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/userInfo";//用户信息
    public static final String ADD = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/add";//自定义

    public static final String ADD_FAMILY = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/family/add";//添加家庭成员

    /**
     * GET_GENERALIZE_RANK_LIST further down builds exactly this same perm/getOnePermList address.
     */
    public static final String GET_ONCE_IMPOWER_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getOnePermList";//一次授权
    public static final String GET_REPEAT_IMPOWER_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getRepeatPerms";//重复授权
    /**
     * This has the same path as GET_REPEAT_PERM_INFO.
     */
    public static final String GET_IMPOWER_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getRepeatPermInfo";//重复授权信息
    /**
     * This has the same path as ADD_CUSTOM_PERM, while POST_MODIFY_ONE_WEEK_PERM and
     * POST_MODIFY_ONE_MONTH_PERM target separate insertWeekPerm and insertMonthPerm paths.
     */
    public static final String PERIODISM_IMPOWER = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertOrUpdateRepeatPerm";//重复授权
    public static final String GET_GENERALIZE_RANK_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getOnePermList";  //推广排行榜


    public static final String LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/family/list"; //家庭成员列表
    public static final String DEL_FAMILY = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/family/del"; //删除家庭成员


    public static final String MODIFY_PHOTO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/modifyPhoto";  //更改用户头像
    public static final String MODIFY_USER_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/modifyUserInfo"; //更改用户信息
    /**
     * This equals ADD_ONCE_PERM. UPDATE_ONCE_PERM uses newUpdateOnePerm and POST_MODIFY_ONE_PERM
     * uses insertOnePerm, so the three one-time permission writes go to three different paths.
     */
    public static final String ONCE_IMPOWER = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertOrUpdateOnePerm"; //一次授权
    public static final String GET_ALL_CITYS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/city/getAllCitys"; //获取所有城市
    /**
     * The name matches the int code ParameterConfig.COMMAND_STATUS, but this one is a URL string.
     */
    public static final String COMMAND_STATUS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/commandStatus";//命令执行状态
    /**
     * This differs from the SELF_STARTING_URL method, which returns the service-contract page and
     * not this liveNews endpoint.
     */
    public static final String SELF_STARTING = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/liveNews/getMbStartUrl"; //获取启动页地址

    public static final String SELECT_MESSAGE= com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/selectMessage"; //有新消息提醒接口

    public static final String GET_DEVICE_INFO= com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getDeviceInfo";//获取设备配网信息

    public static final String MODIFY_DEVICE_INFO= com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/modifyDeviceInfo";//修改设备信息
    public static final String MODIFY_MASTER= com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/modifyMaster";//转让管理员

    public static final String GET_MAIN_COMPANY_LIST =com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/lock"+COMMON_VERSION+"/express/getMainCompanyList";//获取友别快递公司列表
    public static final String GET_EXPRESS_STATUS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/lock"+COMMON_VERSION+"/express/getExpressStatus";//获取快递柜状态
    public static final String GET_ALL_COMPANY_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/lock"+COMMON_VERSION+"/express/getAllCompanyList";//获取所有快递公司列表

    /**
     * This takes no /lock or /user module and uses COMMON_VERSION_ELSE, so its path sits directly
     * under the host's busi tree.
     */
    public static final String GET_CONVENIENCE_LIST =com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+COMMON_VERSION_ELSE+"/busi/app/partner/getconveniencestorelist";//获取便利店列表

    public static final String SAVE_FEEDBACK = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/user"+COMMON_VERSION+"/savefeedback";

    /**
     * This is a page path with no module version segment, so it stays the same when COMMON_VERSION
     * changes. MY_ORDER and TERM_URL are built the same way.
     */
    public static final String INTEGRAL_SHOP = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/lock/views/integralmall.html";//积分商城
    /**
     * The address already carries a query string, so any extra parameter has to be appended with
     * '&', not '?'.
     */
    public static final String MY_ORDER = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name())+"/mobile/myspace/order.html?isApp=1";  //我的订单
    public static final String GET_RONG_USER_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/getUserInfo";
    /**
     * Despite the record-list name, the path points at family/getOpenLog.
     */
    public static final String GET_IMPOWER_RECORD_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/family/getOpenLog";//获取授权记录列表
    public static final String GET_ONE_PERM_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getOnePermInfo";//获取一次授权信息

    public static final String ADD_ONCE_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertOrUpdateOnePerm";//一次授权
    public static final String UPDATE_ONCE_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/newUpdateOnePerm";//修改一次授权
    /**
     * This has the same path as GET_IMPOWER_INFO.
     */
    public static final String GET_REPEAT_PERM_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/getRepeatPermInfo";


    public static final String ADD_CUSTOM_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertOrUpdateRepeatPerm";//自定义授权接口


    /**
     * This reads the /lock index estate list, which is separate from ESTATES_BY_CITY.
     */
    public static final String GET_PLOT_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/index/getEstateList";//获取小区列表

    /**
     * 检查版本更新
     */
    public static final String VERSION_UPDATE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/index/getVersionControl";

     /**
     * 注销账号
     */
    public static final String LOGOUT = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/logout";

    /**
     * 第三方登陆
     */
    public static final String WECHAT_LOGIN_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/third/wechatLoginInfo";//微信登陆
    public static final String QQ_LOGIN_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/third/qqLoginInfo ";//qq登陆
    public static final String BIND_MOBILE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/third/bindMobile ";//绑定手机


    /**
     * 爱家列表
     */

    public static final String LIFE_INFO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/liveNews/list";

    /**
     * 欢迎图
     */
    public static final String GET_PHOTOS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/index/getPhotos";//获取欢迎图
    public static final String GET_DEVICE_STATUS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getDeviceStatus";//获取全部设备状态
    public static final String TODAY_OPEN_LOG = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/todayOpenLog";//获取今日开锁日志
    /**
     * The path is perm/permList and has no date segment; any day filtering has to be sent with the
     * request.
     */
    public static final String TODAY_IMPOWER_LOG = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/permList";//今日授权


    /**
     * This has the same address that SELF_STARTING_URL returns, but it is fixed at class
     * initialization rather than read on each call.
     */
    public static final String TERM_URL = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user/views/service_contract.html";//服务条款

    //智能探测使用的接口
    public static final String GET_TODAY_MONITOR_INEX_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/sensor/getIndexMonitorList";//获取首页今日监控列表
    /**
     * These sensor endpoints share the "/lock" + COMMON_VERSION + "/sensor" prefix, but
     * DEL_HISTORY_DATE_MONITOR_PHOTO omits "/sensor" and sits directly under the lock version
     * path.
     */
    public static final String GET_EVERYDAY_TODAY_MONITOR_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/sensor/getEverydayMonitorList";//获取首页今日或昨日或自定义 监控列表
    public static final String GET_HISTORY_DATE_MONITOR_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/sensor/getDateMonitorList";//获取首页日期图片列表
    public static final String DEL_HISTORY_DATE_MONITOR_PHOTO = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/deleteMonitorPhoto";//删除智能监控抓拍图片

    /**
     * This references the imported Latte rather than the fully qualified name. It is the same
     * class, so the result is built exactly like the fields above.
     */
    public static final String GET_COMMON_QUESTION_LIST = Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/public/problemList";//获取常见问题列表
    public static final String GET_COMMON_QUESTION_DETAIL = Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/public/getAnswer";//获取常见问题详情

    /**
     * 版本介绍
     */
    public static final String VERSION_INTRODUCT_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/version/getList";

    /**
     * 我已借出
     */
    public static final String GET_BORROW_RECORD_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/share/borrowList";

    /**
     * 我的资产
     */
    public static final String GET_MY_PURSE_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/balance/getBalance";
    /**
     * This reads API_HOST on each call and appends the service-contract page path. The result is
     * built only from the host, so for host H it returns H + "/user/views/service_contract.html"
     * whatever packageNams holds.
     */
    public static String SELF_STARTING_URL(String packageNams) {
        String urlStarting =com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user/views/service_contract.html";

        return urlStarting;
    }

    /**
     * 查询住宅价格信息
     */
    public static String QreryHousePriceUrl(String userId, String mId, String lng, String lat) {
        // This takes its base from the QUERY_HOUSE_PRICE_URL configuration entry, not API_HOST,
        // and reads it on each call. Worked example: with base B and arguments "7", "3", "120.1",
        // "30.2", it returns B + "?userId=7&mId=3&lng=120.1&lat=30.2". The arguments are joined as
        // given, and a null argument appears as the text "null".
        String urlFormat = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.QUERY_HOUSE_PRICE_URL.name()) + "?userId=" + userId + "&mId=" + mId + "&lng=" + lng + "&lat=" + lat;
        return urlFormat;
    }

    /**
     * 查询小区信息
     */
    public static String FindHouseUrl(String userId, String mId, String lng, String lat) {
        // This builds the same four-parameter query as QreryHousePriceUrl, but on the
        // FIND_HOUSE_URL configuration entry. Changing parameter order or names in one method does
        // not affect the other.
        String urlFormat = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.FIND_HOUSE_URL.name()) + "?userId=" + userId + "&mId=" + mId + "&lng=" + lng + "&lat=" + lat;
        return urlFormat;
    }
    /**
     * 获取明细
     */
    public static final String GET_WITHDRAW_DETAIL_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/balance/getBalanceDetail";


    /**
     * 获取优惠券数据
     */
    public static final String GET_DISCOUNT_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getList";

    /**
     * 获取我的推广区
     */
    public static final String GET_MY_GENERALIZE_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/promotion/getPromotionReward";

    /**
     * 推广记录列表
     */
    public static final String GET_GENERALIZE_RECORD_LIST = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/promotion/getPromotionRecord";

    /**
     * 获取持续推广数据
     */
    public static final String GET_CONTINUE_GENERALIZE_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/promotion/getPromotionCode";

    /**
     * 提现接口
     */
    public static final String GET_AGAINST_PURSE_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/user" + COMMON_VERSION + "/promotion/switchWallet";

    /**
     * 获取卡包管理数据
     */
    public static final String GET_CARD_BAG_DATA = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getList";

    /**
     * 解绑设备
     */
    public static final String UNBIND_DEVICE = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/untieDevice";

    /**
     * 退出家庭(退出爱空间)
     */
    public static final String UNBIND_DEVICE_FAMILY = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/family/quitFamaly";

    /**
     * 修改设备WiFi
     */
    public static final String MODIFY_DEVICE_WIFI = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/modifyWifi";


    /**
     * 推送回调
     */
    public static final String PUSH_BACK = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/pushBack";

    /**
     * 修改授权状态
     */
    public static final String POST_MODIFY_PERM_STATUS = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/permStatus/modifyPermStatus";

    /**
     * 修改一次授权
     */
    public static final String POST_MODIFY_ONE_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertOnePerm";

    /**
     * 修改一个星期重复授权
     */
    public static final String POST_MODIFY_ONE_WEEK_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertWeekPerm";

    /**
     * 修改一个月重复授权
     */
    public static final String POST_MODIFY_ONE_MONTH_PERM = com.telvonia.locallife.app.Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/perm/insertMonthPerm";

     /**
     * 获取融云key版本
     */

    public static final String RONG_KEY = Latte.getConfiguration(ConfigType.API_HOST.name()) + "/lock" + COMMON_VERSION + "/getRongVersion";


    /**
     * This is an absolute address fixed in code, so it ignores API_HOST and does not move when the
     * configured host changes.
     */
    public static final String SAVE_REPAIR = "http://api.repair-service.example/api/v1.0/expressBox/addExpressBoxRepair";

    /**
     * This is a path with no scheme or host, so callers must prefix a server address before they
     * use it as a full URL.
     */
    public static final String RONG_SYSTEM_IMG_URL = "/group1/M00/01/59/ctdueFp6mV2AAvanAAAaTyri-k0910.png";

}
