package com.example.networklibrary.network.api;

import com.example.networklibrary.network.api.bean.ExpressBox.AddExpressBoxFamilyBean;
import com.example.networklibrary.network.api.bean.ExpressBox.DeviceRepairParamsBean;
import com.example.networklibrary.network.api.bean.addvisitor.AddVistorBean;
import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;
import com.example.networklibrary.network.api.bean.community.AddUserCommunityBean;
import com.example.networklibrary.network.api.bean.community.CommunityBean;
import com.example.networklibrary.network.api.bean.community.CommunityCityCodeBean;
import com.example.networklibrary.network.api.bean.community.city.CityBean;
import com.example.networklibrary.network.api.bean.home.AddFeedBackBean;
import com.example.networklibrary.network.api.bean.home.ArticleBean;
import com.example.networklibrary.network.api.bean.home.ArticleDetailBean;
import com.example.networklibrary.network.api.bean.home.ArticleListBean;
import com.example.networklibrary.network.api.bean.home.BannerBean;
import com.example.networklibrary.network.api.bean.home.CommentReplyBean;
import com.example.networklibrary.network.api.bean.home.CommunityManagerUserBean;
import com.example.networklibrary.network.api.bean.home.CommunityPropertyFeedBackBean;
import com.example.networklibrary.network.api.bean.home.DetectBean;
import com.example.networklibrary.network.api.bean.home.FeedBackDeatilBean;
import com.example.networklibrary.network.api.bean.home.FeedBackEvaluateBean;
import com.example.networklibrary.network.api.bean.home.FeedBackLabelsBean;
import com.example.networklibrary.network.api.bean.home.IntegralCreateBean;
import com.example.networklibrary.network.api.bean.home.IntegralDetailBean;
import com.example.networklibrary.network.api.bean.home.IntegralDonateBean;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.example.networklibrary.network.api.bean.home.IntegralIncomeBean;
import com.example.networklibrary.network.api.bean.home.IntegralInfoBean;
import com.example.networklibrary.network.api.bean.home.IntegralOrderBean;
import com.example.networklibrary.network.api.bean.home.IntegralTaskListBean;
import com.example.networklibrary.network.api.bean.home.MangerServicePhoneBean;
import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.home.NoticeBean;
import com.example.networklibrary.network.api.bean.home.NoticeInfoBean;
import com.example.networklibrary.network.api.bean.home.NoticeListBean;
import com.example.networklibrary.network.api.bean.home.ShopListBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.home.ShoppingcartCountBean;
import com.example.networklibrary.network.api.bean.home.UploadImagesBean;
import com.example.networklibrary.network.api.bean.lfmf.BindExpressBoxBean;
import com.example.networklibrary.network.api.bean.lfmf.DateMonitorBean;
import com.example.networklibrary.network.api.bean.lfmf.DeleteMonitorPhotoBean;
import com.example.networklibrary.network.api.bean.lfmf.DeviceUsedRecordBean;
import com.example.networklibrary.network.api.bean.lfmf.EverydayPhotoBean;
import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;
import com.example.networklibrary.network.api.bean.lfmf.InstallWifiBean;
import com.example.networklibrary.network.api.bean.lfmf.MessageReadBean;
import com.example.networklibrary.network.api.bean.lfmf.MonitorHistoryBean;
import com.example.networklibrary.network.api.bean.login.BindMobileBean;
import com.example.networklibrary.network.api.bean.login.LoginForm;
import com.example.networklibrary.network.api.bean.login.QQLoginBean;
import com.example.networklibrary.network.api.bean.login.UserBean;
import com.example.networklibrary.network.api.bean.me.UserInfoBean;
import com.example.networklibrary.network.api.bean.me.Vip.BalanceBean;
import com.example.networklibrary.network.api.bean.me.Vip.BookServiceBean;
import com.example.networklibrary.network.api.bean.me.Vip.BussinessTypeBean;
import com.example.networklibrary.network.api.bean.me.Vip.CancleFollowShopResultBean;
import com.example.networklibrary.network.api.bean.me.Vip.ChargeRecordBean;
import com.example.networklibrary.network.api.bean.me.Vip.FollowShopBean;
import com.example.networklibrary.network.api.bean.me.Vip.ReChargeResultBean;
import com.example.networklibrary.network.api.bean.me.Vip.RechargeBean;
import com.example.networklibrary.network.api.bean.me.address.MeAddressBean;
import com.example.networklibrary.network.api.bean.me.address.MeEditAddressBean;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleApplyBean;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleBean;
import com.example.networklibrary.network.api.bean.me.cancel.CancelOrderBean;
import com.example.networklibrary.network.api.bean.me.community.MeCommunityListBean;
import com.example.networklibrary.network.api.bean.me.community.MeUpdateStatusBean;
import com.example.networklibrary.network.api.bean.me.coupon.MeCouponBean;
import com.example.networklibrary.network.api.bean.me.details.MeGoodsDetailsBean;
import com.example.networklibrary.network.api.bean.me.house.MeAddBuildingBean;
import com.example.networklibrary.network.api.bean.me.house.MeAddMemberBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseBuildingBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseListBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseRegionBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseRoomBean;
import com.example.networklibrary.network.api.bean.me.house.MeMemberListBean;
import com.example.networklibrary.network.api.bean.me.house.MeValidPeriodBean;
import com.example.networklibrary.network.api.bean.me.lease.MeLeaseBean;
import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;
import com.example.networklibrary.network.api.bean.me.used.MeUsedBean;
import com.example.networklibrary.network.api.bean.me.used.MeUsedIncomeBean;
import com.example.networklibrary.network.api.bean.me.used.UpdateInfoBean;
import com.example.networklibrary.network.api.bean.message.MessageReadedBean;
import com.example.networklibrary.network.api.bean.message.MessageTypeBean;
import com.example.networklibrary.network.api.bean.message.MessageTypeItemBean;
import com.example.networklibrary.network.api.bean.post.CommunityPostBean;
import com.example.networklibrary.network.api.bean.post.add.LeaseAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;
import com.example.networklibrary.network.api.bean.post.add.UsedAddBean;
import com.example.networklibrary.network.api.bean.post.confirm.DeliveryTimeBean;
import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmBean;
import com.example.networklibrary.network.api.bean.post.goods.ConvenientLifeGoodsBean;
import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;
import com.example.networklibrary.network.api.bean.post.lease.LeaseGoodsBean;
import com.example.networklibrary.network.api.bean.post.pay.OrderPayBean;
import com.example.networklibrary.network.api.bean.post.pay.PayReturnBean;
import com.example.networklibrary.network.api.bean.post.pay.QueryPayResultBean;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsListBean;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsTypeListBean;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.example.networklibrary.network.api.bean.shop.BookTimeBean;
import com.example.networklibrary.network.api.bean.shop.CommentBean;
import com.example.networklibrary.network.api.bean.shop.CouponStatusBean;
import com.example.networklibrary.network.api.bean.shop.InsertAboutBean;
import com.example.networklibrary.network.api.bean.shop.RecieveResultBean;
import com.example.networklibrary.network.api.bean.shop.ReplyCommentBean;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.example.networklibrary.network.api.bean.shop.ShopGridBean;
import com.example.networklibrary.network.api.bean.shop.ShopProjectDeatilBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.videolibra.video.bean.device.FamilyListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 请求接口
 */
public interface Request {
    /**
     * 接口请求域名
     */
    String HOST = "https://api.community.example/";
    /**
     * 接口版本
     */
    String appVersion = "v1.0";

    /**
     * 添加访客
     */
    @POST("/api/v1.0/visitor/save")
    Observable<Response<AddVistorBean>> addVisitor(@Body AddVistorBean addVistorBean);
    /**
     * 查询访客住址
     */
    @GET("/api/v1.0/visitor/address")
    Observable<Response<List<HouseBean>>> queryVisitorHouse();
    /**
     * 请求执行状态
     */
    @GET("api/v1.0/expressBox/commandStatus")
    Observable<Response<CommonEmptyData>>commandStatus(@Query("commandId")String commandId);

    /**
     * 添加楼宇
     */
    @POST("api/v1.0/identityManage/addBuilding")
    Observable<Response<CommonEmptyData>> addBuilding(@Body MeAddBuildingBean bean);
    /**
     * 根据成员Id 删除楼宇
     */
    @GET("api/v1.0/identityManage/delBuilding")
    Observable<Response<CommonEmptyData>> delBuilding(@Query("memberId")long memberId);
    /**
     * 获取订单确认页面数据
     */
    @POST("api/v1.0/order/confirm")
    Observable<Response<OrderConfirmBean>> getConfirm(@Body ShoppingBean shoppingBean);
    /**
     * 获取商品配送日期
     */
    @GET("api/v1.0/order/getDeliveryTimeList")
    Observable<Response<List<DeliveryTimeBean>>> getDeliveryTimeList(@Query("communityId")long communityId);
    /**
     * 提交订单
     */
    @POST("api/v1.0/order/add")
    Observable<Response<OrderAddResultBean>> orderAdd(@Body OrderAddBean orderAddBean);
    /**
     * 清空购物车
     */
    @POST("/api/v1.0/shoppingCart/clear")
    Observable<Response<Object>>clearShoppingCart();

    /**
     * 修改购物车商品的数量
     */
    @POST("/api/v1.0/shoppingCart/modifyCount")
    Observable<Response<ShoppingCartModifyResultBean>> modifyShopCartCount(@Body ModifyShoppingCartBean bean);
    /**
     * 查询购物车
     */
    @GET("/api/v1.0/shoppingCart/list")
    Observable<Response<ShoppingCartBean>> queryShopcartList();

    /**
     * 查询商品数量 来和总价
     */
    @GET("/api/v1.0/shoppingCart/countAndPrice")
    Observable<Response<ShoppingcartCountBean>> queryShoppcartCount();
    /**
     * 门厅密码 二维码
     */
    @GET("/api/v1.0/entranceGuard/getQRCode")
    Observable<Object>queryQRCode(@Query("phoneNumber")String phoneNumber);
    /**
     * 签到
     */
    @GET("api/v1.0/signIn")
    Observable<Response<CommonEmptyData>>signIn();
    /**
     * 取消订单
     */
    @POST("api/v1.0/order/cancel")
    Observable<Response<CommonEmptyData>> cancelOrder(@Body CancelOrderBean cancelOrderBean);
    /**
     * 获取手机验证码
     */
    @GET("v1.0/code")
    Observable<Response<CommonEmptyData>> registerSendCode(@Query("mobile") String mobile);

    /**
     * 绑定手机号
     */
    @POST("v1.0/bindMobile")
    Observable<Response<UserBean>> bindMobile(@Body BindMobileBean bindMobileBean);

    /**
     * 获取用户积分详情
     */
    @GET("api/v1.0/userIntegral/info")
    Observable<Response<IntegralInfoBean>> getUserIntegralInfo();

    /**
     * 获取用户积分收入
     */
    @GET("api/v1.0/userIntegral/detail/list")
    Observable<Response<List<IntegralIncomeBean>>> getIntegralDetailList(@Query("detailType")String detailType);

    /**
     * 获取用户积分赠送
     */
    @POST("api/v1.0/integralDonate")
    Observable<Response<CommonEmptyData>> integralDonate(@Body IntegralDonateBean integralDonateBean);

    /**
     * 获取积分任务列表
     */
    @GET("api/v1.0/integralTask/list")
    Observable<Response<List<IntegralTaskListBean>>> getIntegralTaskList();

    /**
     * 获取积分商品详情
     */
    @GET("v1.0/integralGoods/info")
    Observable<Response<IntegralDetailBean>> getIntegralPointInfo(@Query("integralGoodsId")long integralGoodsId);

    /**
     * 添加评论
     */
    @POST("/api/v1.0/userBack/assessUserBack")
    Observable<Response<CommonEmptyData>> addReply(@Body CommentReplyBean commentReplyBean);

    /**
     * 获取积分商城列表
     */
    @GET("v1.0/integralGoods/list")
    Observable<Response<List<IntegralGoodsHomeBean>>> getIntegralPointList(@Query("communityId") long communityId);

    /**
     * 获取积分商城首页列表
     */
    @GET("v1.0/integralGoods/show/list")
    Observable<Response<List<IntegralGoodsHomeBean>>> getIntegralGoodsHome(@Query("communityId") long communityId);

    /**
     * 获取用户积分订单列表
     */
    @GET("api/v1.0/integralOrder/list")
    Observable<Response<List<IntegralOrderBean>>> getIntegralOrderList(@Query("status")String status);

    /**
     * 创建积分订单
     */
    @POST("api/v1.0/integralOrder/create")
    Observable<Response<CommonEmptyData>> integralOrderCreate(@Body IntegralCreateBean integralCreateBean);

    /**
     * 获取城市名称
     */
    @GET("v1.0/public/getCityListG")
    Observable<Response<List<CityBean>>> getCityListG(@Query("cityName") String cityName);


    /**
     * 获取绑定的服务端的小区列表
     */
    @GET("api/v1.0/userCommunity/getCommunityList")
    Observable<Response<List<MeCommunityListBean>>> getCommunityList();

    /**
     * 添加用户小区
     */
    @POST("api/v1.0/userCommunity/addUserCommunity")
    Observable<Response<CommonEmptyData>> addUserCommunity(@Body AddUserCommunityBean addUserCommunityBean);

    /**
     * 修改用户小区是否使用状态
     */
    @POST("api/v1.0/userCommunity/updateStatus")
    Observable<Response<CommonEmptyData>> updateStatus(@Body MeUpdateStatusBean communityBean);

    /**
     * 删除用户小区
     */
    @GET("api/v1.0/userCommunity/delete")
    Observable<Response<CommonEmptyData>> deleteUserCommunity(@Query("communityId") long communityId);


    /**
     * 查询所有租赁商品
     */
    @GET("v1.0/leaseGoods/getLeaseGoods")
    Observable<Response<List<LeaseGoodsBean>>> getLeaseGoods(@Query("communityId") long communityId, @Query("leaseGoodsTypeCode") String leaseGoodsTypeCode);



    /**
     * 查询租赁订单
     */
    @GET("api/v1.0/leaseGoodsOrder/getLeaseGoodsOrderList")
    Observable<Response<List<MeLeaseBean>>> getLeaseGoodsOrderList();


    /**
     * 添加租赁订单
     */
    @POST("api/v1.0/leaseGoodsOrder/addLeaseGoodsOrder")
    Observable<Response<OrderAddResultBean>> addLeaseGoodsOrder(@Body LeaseAddBean leaseAddBean);
    /**
     * 查询所有闲置订单
     */
    @GET("api/v1.0/usedGoodsOrder/getUsedGoodsOrderList")
    Observable<Response<List<MeUsedBean>>> getUsedGoodsOrderList(@Query("isFlag") Integer isFlag);

    /**
     * 添加闲置订单
     */
    @POST("api/v1.0/usedGoodsOrder/addUsedGoodsOrder")
    Observable<Response<OrderAddResultBean>> addUsedGoodsOrder(@Body UsedAddBean usedAddBean);


    /**
     * 获取最新闲置商品
     */
    @GET("v1.0/usedGoods/getUsedGoodsList")
    Observable<Response<List<UsedGoodsListBean>>> getUsedGoodsList(@Query("communityId") long communityId);

    /**
     * 获取最新闲置商品
     */
    @GET("v1.0/usedGoods/getUsedGoods")
    Observable<Response<List<UsedGoodsTypeListBean>>> getUsedGoodsList(@Query("communityId") long communityId, @Query("isFlag") int isFlag, @Query("usedGoodsTypeCode") String usedGoodsTypeCode);
    /**
     * 查询闲置钱包
     */
    @GET("api/v1.0/usedGoodsOrder/getUsedGoodsWallet")
    Observable<Response<MeUsedIncomeBean>> getUsedGoodsWallet();
    /**
     * 闲置订单退款
     */
    @GET("api/v1.0/usedGoodsOrder/usedGoodsRefund")
    Observable<Response<CommonEmptyData>> usedGoodsRefund(@Query("usedGoodsOrderNumber") String usedGoodsOrderNumber);
    /**
     * 同意闲置订单退款
     */
    @GET("api/v1.0/usedGoodsOrder/agreeUsedGoodsRefund")
    Observable<Response<CommonEmptyData>> agreeUsedGoodsRefund(@Query("usedGoodsOrderNumber") String usedGoodsOrderNumber);
    /**
     * 查询闲置商品类型
     */
    @GET("v1.0/usedGoods/getGoodsType")
    Observable<Response<List<GoodsType>>> getUsedGoodsType(@Query("communityId") long communityId);
    /**
     * 查询租赁商品分类
     */
    @GET("v1.0/leaseGoods/getLeaseType")
    Observable<Response<List<GoodsType>>> getLeaseType(@Query("communityId") long communityId);


    /**
     * 开锁
     */
    @GET("api/v1.0/expressBox/openLock")
    Observable<Response<CommonEmptyData>> openLock(@Query("deviceNumber") String deviceNumber);
    /**
     * 解绑快递柜
     */
    @GET("api/v1.0/expressBox/unBindExpressBox")
    Observable<Response<CommonEmptyData>> unBindExpressBox(@Query("deviceNumber") String deviceNumber, @Query("code") String code);
    /**
     * 退出家庭
     */
    @GET("/api/v1.0/expressBox/quitFamily")
    Observable<Response<CommonEmptyData>> quitFamily(@Query("deviceNumber") String deviceNumber);
    /**
     * 添加设备报修
     */
    @POST("/api/v1.0/expressBox/addExpressBoxRepair")
    Observable<Response<CommonEmptyData>> addDeviceRepair(@Body DeviceRepairParamsBean deviceRepairParamsBean);
    /**
     * 查询快递柜列表
     */
    @GET("api/v1.0/expressBox/getExpressBoxList")
    Observable<Response<List<ExpressBoxBean>>> getExpressBoxList(@Query("communityId")long communityId,@Query("deviceNumber")String deviceNumber);
    /**
     * 查询每日随拍
     */
    @GET("api/v1.0/expressBox/getEverydayPhotoList")
    Observable<Response<List<EverydayPhotoBean>>> getEverydayPhotoList(@Query("deviceNumber")String deviceNumber);
    /**
     * 删除每日随拍_删除监控
     */
    @POST("api/v1.0/expressBox/deleteMonitorPhoto")
    Observable<Response<CommonEmptyData>> deleteMonitorPhoto(@Body DeleteMonitorPhotoBean bean);
    /**
     * 查询日期监控
     */
    @GET("api/v1.0/expressBox/getDateMonitorList")
    Observable<Response<List<DateMonitorBean>>> getDateMonitorList(@Query("deviceNumber")String deviceNumber,@Query("monitorDate")String monitorDate,@Query("page")String page);
    /**
     * 查询历史监控
     */
    @GET("api/v1.0/expressBox/getMonitorPictureList")
    Observable<Response<List<MonitorHistoryBean>>> getMonitorPictureList(@Query("deviceNumber")String deviceNumber
            ,@Query("page")String page,@Query("pageSize")String pageSize);
    /**
     * 移除家庭成员
     */
    @GET("api/v1.0/expressBox/removeExpressBoxFamily")
    Observable<Response<CommonEmptyData>> removeExpressBoxFamily(@Query("deviceNumber")String deviceNumber,@Query("mobile")String mobile);
    /**
     * 添加家庭成员
     */
    @POST("api/v1.0/expressBox/addExpressBoxFamily")
    Observable<Response<CommonEmptyData>> addExpressBoxFamily(@Body AddExpressBoxFamilyBean addExpressBoxFamilyBean);
    /**
     * 绑定快递柜
     */
    @POST("api/v1.0/expressBox/bindExpressBox")
    Observable<Response<CommonEmptyData>> bindExpressBox(@Body BindExpressBoxBean bindExpressBoxBean);
    /**
     * 查询商品
     */
    @GET("v1.0/goods/getGoods")
    Observable<Response<List<ConvenientLifeGoodsBean>>> getGoods(@Query("communityId") long communityId);
    /**
     * 查询商品分类
     */
    @GET("v1.0/goods/getGoodsType")
    Observable<Response<List<GoodsType>>> getGoodsType(@Query("communityId") long communityId);
    /**
     * 查询首页轮播图
     */
    @GET("v1.0/banner/getBannerList")
    Observable<Response<List<BannerBean>>> getBannerList(@Query("communityId") long communityId,@Query("type")byte type);
    /**
     * 查询超市或者便利店商品
     */
    @GET("v1.0/goods/getGoodsList")
    Observable<Response<List<GoodsDetailsBean>>> getGoodsList(@Query("communityId") long communityId, @Query("goodsTypeCode") String goodsTypeCode);
    /**
     * 查询小区便民生活
     */
    @GET("v1.0/public/getRelayHome")
    Observable<Response<CommunityPostBean>> getCommunityHome(@Query("communityId") long communityId);
    /**
     * 查询门厅信息
     */
    @GET("api/v1.0/expressBox/getExpressBoxMessage")
    Observable<Response<List<MessageReadBean>>> getExpressBoxMessage();
    /**
     * 查询商品细节
     */
    @GET("v1.0/goods/getGoodsDetails")
    Observable<Response<GoodsDetailsBean>> getGoodsDetails(@Query("goodsId") long goodsId);
    /**
     * 查询综合版内容
     */
    @GET("v1.0/frontShow/getList")
    Observable<Response<List<MoreBtBean>>> getList(@Query("communityId") long communityId);

    /**
     * 查询商品规格
     */
    @GET("v1.0/goods/getGoodsStandard")
    Observable<Response<GoodsDetailsBean>> getGoodsStandard(@Query("goodsId") long goodsId);
    /**
     * 查询闲置商品细节
     */
    @GET("v1.0/usedGoods/getUsedGoodsDetails")
    Observable<Response<GoodsDetailsBean>> getUsedGoodsDetails(@Query("usedGoodsId") long usedGoodsId);
    /**
     * 查询租赁租赁商品细节
     */
    @GET("v1.0/leaseGoods/getLeaseGoodsDetails")
    Observable<Response<GoodsDetailsBean>> getLeaseGoodsDetails(@Query("leaseGoodsId") long leaseGoodsId);
    /**
     * 查询便民生活详情内容
     */
    @GET("v1.0/frontShow/getList")
    Observable<Response<List<MoreBtBean>>> getPostList(@Query("communityId") long communityId, @Query("type") int type);
    /**
     * 查询优惠券
     */
    @GET("v1.0/coupon/getList")
    Observable<Response<List<CouponListBean>>> getCouponList(@Query("communityId") long communityId,@Query("couponRange") int couponRange,@Query("userId") long userId);
    /**
     * 查询小区列表
     */
    @GET("v1.0/public/getCommunity")
    Observable<Response<List<CommunityBean>>> getCommunity(@Query("page") String page, @Query("pageSize") String pageSize,
                                                           @Query("userId") long userId, @Query("cityCode") String cityCode,
                                                           @Query("latitude") String latitude, @Query("longitude") String longitude,
                                                           @Query("name") String name);
    /**
     * 登录
     * @param smsLoginForm SmsLoginForm
     */
    @POST("v1.0/smsLogin")
    Observable<Response<UserBean>> smsLogin(@Body LoginForm smsLoginForm);


    /**
     * 获取qq登录请求
     * @param qqLoginForm QQLoginForm
     */
    @POST("v1.0/qqLogin")
    Observable<Response<UserBean>> qqLogin(@Body QQLoginBean qqLoginForm);
    /**
     * 获取微信登录请求
     * @param qqLoginForm QQLoginForm
     */
    @POST("v1.0/wechatLogin")
    Observable<Response<UserBean>> wxLogin(@Body QQLoginBean qqLoginForm);
    /**
     * 获取悬浮窗返回的城市
     */
    @GET("v1.0/public/getCityCode")
    Observable<Response<CommunityCityCodeBean>> getCityCode(@Query("cityName") String cityName);

    /**
     * 获取悬浮窗推荐小区
     */
    @GET("v1.0/public/getDetect")
    Observable<Response<DetectBean>> getDetect(@Query("communityId") long communityId);

    /**
     * 获取首页公告
     */
    @GET("v1.0/notice/getHome")
    Observable<Response<List<NoticeBean>>> getNotice(@Query("communityId") long communityId);

    /**
     * 获取公告Detail
     */
    @GET("v1.0/notice/getInfo")
    Observable<Response<NoticeInfoBean>> getNoticeInfo(@Query("noticeId") long noticeId);

    /**
     * 查看更多公告
     */
    @GET("v1.0/notice/getList")
    Observable<Response<List<NoticeListBean>>> getNoticeList(@Query("communityId") long communityId);

    /**
     * 获取首页热门文章
     */
    @GET("v1.0/article/getHome")
    Observable<Response<List<ArticleBean>>> getArticle(@Query("communityId") long communityId);

    /**
     * 获取文章Detail
     */
    @GET("v1.0/article/getInfo")
    Observable<Response<ArticleDetailBean>> getArticleDetail(@Query("articleId") long articleId);

    /**
     * 查看更多文章
     */
    @GET("v1.0/article/getList")
    Observable<Response<List<ArticleListBean>>> getArticleList(@Query("communityId") long communityId);

    /**
     * 获取楼宇列表
     */
    @GET("api/v1.0/identityManage/getBuildingList")
    Observable<Response<List<MeHouseListBean>>> getBuildingList();

    /**
     * 根据区域获取楼号
     */
    @GET("api/v1.0/identityManage/getBuildingNumber")
    Observable<Response<List<MeHouseBuildingBean>>> getBuildingNumber(@Query("communityId") long communityId, @Query("regionType") int regionType);

    /**
     * 根据楼号获取房号
     */
    @GET("api/v1.0/identityManage/getRoomNumber")
    Observable<Response<List<MeHouseRoomBean>>> getRoomNumber(@Query("communityId") long communityId, @Query("buildingNumber") String buildingNumber);

    /**
     * 获取常住人口列表
     */
    @GET("api/v1.0/identityManage/getMemberList")
    Observable<Response<List<MeMemberListBean>>> getMemberList(@Query("memberId") long memberId);

    /**
     * 根据小区Id获取区域
     */
    @GET("api/v1.0/identityManage/getRegionType")
    Observable<Response<List<MeHouseRegionBean>>> getRegionType(@Query("communityId") long communityId);

    /**
     * 添加常住人口
     */
    @POST("api/v1.0/identityManage/addMember")
    Observable<Response<CommonEmptyData>> addMember(@Body MeAddMemberBean addMemberBean);

    /**
     * 添加住址有效期
     */
    @POST("api/v1.0/identityManage/setValidPeriod")
    Observable<Response<CommonEmptyData>> setValidPeriod(@Body MeValidPeriodBean meValidPeriodBean);

    /**
     * 查询用户信息
     */
    @GET("api/v1.0/user/getUserInfo")
    Observable<Response<UserInfoBean>> getUserInfo();

    /**
     * 更改用户信息
     */
    @POST("api/v1.0/user/update")
    Observable<Response<CommonEmptyData>> updateInfo(@Body UpdateInfoBean updateInfoBean);

    /**
     * 查询售后信息
     */
    @GET("api/v1.0/order/afterSales/goodsList")
    Observable<Response<List<AfterSaleBean>>> getAfterSalesList(@Query("orderNumber") String oederNumber);

    /**
     * 查询用户优惠券
     */
    @GET("api/v1.0/coupon/getUserList")
    Observable<Response<List<MeCouponBean>>> getUserCouponList(@Query("type") Integer status);

    /**
     * 优惠券领取
     */
    @GET("api/v1.0/coupon/receive")
    Observable<Response<CommonEmptyData>> couponReceive(@Query("couponId") long couponId);

    /**
     * 查询订单详情
     */
    @GET("api/v1.0/order/info")
    Observable<Response<MeGoodsDetailsBean>> getDetails(@Query("orderNumber") String oederNumber);

    /**
     * 获取地址列表
     */
    @GET("api/v1.0/address/getAddressList")
    Observable<Response<List<MeAddressBean>>> getAddressList(@Query("communityId") long communityId);

    /**
     * 保存地址
     */
    @POST("api/v1.0/address/save")
    Observable<Response<CommonEmptyData>> saveAddress(@Body MeEditAddressBean addressBean);

    /**
     * 删除地址
     */
    @GET("api/v1.0/address/delete")
    Observable<Response<CommonEmptyData>> deleteAddress(@Query("addressId") long addressId);

    /**
     * 添加售后订单
     */
    @POST("api/v1.0/order/afterSales/apply")
    Observable<Response<CommonEmptyData>> afterSalesApply(@Body AfterSaleApplyBean afterSaleApplyBean);

    /**
     * 查询所有商品订单
     */
    @GET("api/v1.0/order/list")
    Observable<Response<List<MeGoodsOrderBean>>> getOrderList(@Query("status") Integer status);
    /**
     * 获取选择商品参数
     */
    @POST("v1.0/order/getShoppingCart")
    Observable<Response<ShoppingCartBean>> getShoppingCart(@Body ShoppingBean shoppingBean);
    /**
     * 获取优惠券
     */
    @GET("/api/v1.0/businessCoupon/getCoupon")
    Observable<Response<List<CouponStatusBean>>> getCoupon(@QueryMap HashMap<String,Object> reqMap);

    /**
     * 获取开通及充值会员接口
     */
    @POST("/api/v1.0/merchantMember/recharge")
    Observable<Response<ReChargeResultBean>> chargeVip(@Body RechargeBean rechargeBean);

    /**
     * 获取会员充值状态
     */
    @GET("/api/v1.0/merchantMember/getResult")
    Observable<Response<Object>> chargeVipResultCallBack(@Query("orderNum") String orderNumber);

    /**
     * 商圈收藏
     * @param type
     */
    @GET("/api/v1.0/business/businessFollow")
    Observable<Response<Object>> bussinessFollow(@Query("businessId") String communtyId,@Query("type") String type);

    /**
     * 查询商圈列表
     * @param reqMap
     */
    @GET("/api/v1.0/business/business")
    Observable<Response<List<ShopListBean>>> queryLFShopList(@QueryMap HashMap<String,Object> reqMap);

    /**
     * 查询八宫格
     */
    @GET("/api/v1.0/business/octagonalGrid")
    Observable<Response<List<ShopGridBean>>> queryoctagonalGrid();

    /**
     * 查询物业反馈列表
     */
    @GET("api/v1.0/userBack/getUserBacks")
    Observable<Response<List<CommunityPropertyFeedBackBean>>> queryFeedBackList(@Query("backType") int backType);

    /**
     * 查询物业反馈详情
     */
    @GET("/api/v1.0/userBack/getUserBackInfoByBackId")
    Observable<Response<FeedBackDeatilBean>> queryFeedBackDetail(@Query("backId") String backId);

    /**
     * 查询物业反馈标签
     */
    @GET("/api/v1.0/userBack/getUserBackLabelsByParam")
    Observable<Response<List<FeedBackLabelsBean>>> queryFeedBackLabels(@Query("backType") int backType,
                                                                       @Query("communityId") String communityId);
    /**
     * 添加物业反馈
     */
    @POST("/api/v1.0/userBack/addUserback")
    Observable<Response<CommonEmptyData>> addFeedBack(@Body AddFeedBackBean addFeedBackBean);

    /**
     * 添加物业反馈评价
     */
    @POST("/api/v1.0/userBack/addUserBackEvaluate")
    Observable<Response<CommonEmptyData>> addFeedBackEvaluate(@Body FeedBackEvaluateBean bodyEntity);

    /**
     * 设备使用记录
     */
    @GET("/api/v1.0/expressBox/getExpressBoxOpenLogs")
    Observable<Response<List<DeviceUsedRecordBean>>> queryDeviceUsedRecord(@Query("deviceNumber") String deviceNumber);
    /**
     * 查询家庭成员
     */
    @GET("/api/v1.0/expressBox/getExpressBoxFamilyList")
    Observable<Response<List<FamilyListBean>>> queryFamilyList(@Query("deviceNumber") String deviceNumber);
    /**
     * 安装wifi
     */
    @POST("api/v1.0/expressBox/installWifi")
    Observable<Response<CommonEmptyData>> installWifi(@Body InstallWifiBean installWifiBean);

    /**
     * 提交订单确认界面
     */
    @POST("api/v1.0/toOrderPay")
    Observable<Response<PayReturnBean>> toOrderPay (@Body OrderPayBean orderPayBean);
    /**
     * 生活服务----会员中心 查询vip信息
     */
    @GET("/api/v1.0/merchantMember/getMember")
    Observable<Response<BalanceBean>> queryVipAccount();

    /**
     * 生活服务----充值记录 查询
     */
    @GET("/api/v1.0/merchantMember/selectRecord")
    Observable<Response<List<ChargeRecordBean>>> queryChargeRecord(@Query("type") String type);

    /**
     * 生活服务----商家类型 查询
     */
    @GET("/api/v1.0/merchantMember/type")
    Observable<Response<List<BussinessTypeBean>>> queryBussinessType();

    /**
     * 生活服务----日期 查询
     */
    @GET("/api/v1.0/merchantMember/getWeek")
    Observable<BookDateBean> queryWeek();

    /**
     * 生活服务------ 我的关注 查询
     */
    @GET("/api/v1.0/merchantMember/followBusiness")
    Observable<Response<List<FollowShopBean>>> queryFollowShop(@Query("showId") String showId);

    /**
     * 生活服务------ 订阅 查询
     */
    @GET("/api/v1.0/merchantMember/getAboutMessage")
    Observable<Response<List<BookServiceBean>>> queryBookServiceList(@Query("startTime") String startTime);

    /**
     * 生活服务........ 取消订阅
     */
    @GET("/api/v1.0/merchantMember/cancelAbout")
    Observable<CancleFollowShopResultBean> cancleBookService(@Query("aboutUserId") String aboutUserId);

    /**
     * 生活服务........ 取消关注
     */
    @GET("/api/v1.0/merchantMember/cancelFollow")
    Observable<CancleFollowShopResultBean> cancleFollowShop(@Query("lifeId") String lifeId);


    /**
     * 生活服务----会员中心 获取可预约日期
     */
    @GET("/api/v1.0/businessProject/getAboutTime")
    Observable<BookDateBean> getAboutTime(@Query("projectId") String projectId);

    /**
     * 生活服务----会员中心 获取可预约时间段
     */
    @GET("/api/v1.0/businessProject/getAbout")
    Observable<BookTimeBean> getAbout(@Query("projectId") String projectId,@Query("startTime") String startTime);
    /**
     * 查询消息种类
     */
    @GET("/api/v1.0/messageRecord/index")
    Observable<Response<List<MessageTypeBean>>> queryMessageType();
    /**
     * 查询消息
     */
    @GET("/api/v1.0/messageRecord/list")
    Observable<Response<List<MessageTypeItemBean>>> queryTypeList(@Query("messageType")String messageType);
    /**
     * 查询支付结果
     */
    @GET("api/v1.0/wxpayTradeQuery")
    Observable<Response<QueryPayResultBean>> queryPayResult(@Query("orderNumber") String orderNumber);
    /**
     * 已读消息
     */
    @POST("/api/v1.0/messageRecord/isRead")
    Observable<Response<CommonEmptyData>>messageRead(@Body MessageReadedBean messageReadedBean);
    /**
     * 全部消息已读
     */
    @POST("/api/v1.0/messageRecord/isRead/all")
    Observable<Response<CommonEmptyData>> readAllMessage();

    /**
     * 生活服务----获取商圈详情
     */
    @GET("/api/v1.0/business/businessDetail")
    Observable<Response<ShopDeatlBean>> queryShopDeatil(@Query("businessId") String businessId);

    /**
     * 生活服务----获取商圈项目详情
     */
    @GET("/api/v1.0/businessProject/getProjectDetail")
    Observable<Response<ShopProjectDeatilBean>> queryProjectDetail(@Query("projectId") String projectId);

    /**
     * 生活服务----获取商圈评论列表
     */
    @GET("api/v1.0/businessComment/getCommentList")
    Observable<Response<List<CommentBean>>> queryComments(@Query("lifeId") String lifeId);

    /**
     * 回复评论
     */
    @POST("api/v1.0/businessComment/getComment")
    Observable<RecieveResultBean> replay(@Body ReplyCommentBean bean);

    /**
     * 领取优惠券
     * @param couponId 优惠券Id
     */
    @FormUrlEncoded
    @POST("/api/v1.0/businessCoupon/receive")
    Observable<RecieveResultBean> receiveCoupon(@Field("couponId") String couponId);

    /**
     * 预约生活服务项目
     */
    @POST("/api/v1.0/businessProject/insertAbout")
    Observable<RecieveResultBean> insertAbout(@Body InsertAboutBean insertAboutBean);

    /**
     * 查询管家的服务电话
     */
    @GET("/api/v1.0/community/keeper/phone")
    Observable<Response<MangerServicePhoneBean>> queryMangerServicePhone(@Query("communityId") long communityId);

    /**
     * 查询小区所有的管家
     */
    @GET("/api/v1.0/userBack/getContactByCommunityId")
    Observable<Response<CommunityManagerUserBean>> queryContractByCommunity(@Query("communityId") long communityId);

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("api/v1.0/uploadImage")
    Observable<Response<CommonEmptyData>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("api/v1.0/uploadImages")
    Observable<UploadImagesBean> uploadImages(@Part List<MultipartBody.Part> files);

}
