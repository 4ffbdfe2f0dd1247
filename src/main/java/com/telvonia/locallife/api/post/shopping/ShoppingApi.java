/*
 * Sends the shop's goods, coupon and cart requests from one shared instance and hands each result
 * to a callback the caller supplies. A caller first stores all request parameters with setApiData,
 * then calls one listener setter. That setter saves the callback and sends the matching request at
 * once, using the stored fields. Each request is composed with ResponseTransformer.handleResult
 * and the SchedulerProvider schedulers. A MyObserver subclass then forwards the data, shows the
 * error message on failure and routes setActivity to LoginActivity. Because the instance is
 * shared, a later setApiData call changes the parameters of every request sent after it.
 */
package com.telvonia.locallife.api.post.shopping;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Request methods take no arguments; each reads the fields below, which hold whatever the most
 * recent setApiData and listener setter calls stored.
 */
public class ShoppingApi {
    /**
     * Must be set through setApiData before any request fails, because most onError handlers read
     * its application context and each setActivity override uses it for the login redirect.
     */
    private Activity mActivity;
    /**
     * 商品分类列表回调
     */
    private IGoodsTypeListener mIGoodsTypeListener;
    /**
     * 商品分类详情回调
     */
    private IGoodsTypeDataListener mIGoodsTypeDataListener;
    /**
     * 商品规格回调
     */
    private IGoodsStandardListener mIGoodsStandardListener;
    /**
     * 购物车详情回调
     */
    private IShoppingCartListener mIShoppingCartListener;
    /**
     * 小区Id
     */
    private long mCommunityId;
    /**
     * 商品分类编码
     */
    private String mGoodsTypeCode;
    /**
     * 商品Id
     */
    private long mGoodsId;
    /**
     * 用户Id
     */
    private long mUserId;

    /**
     * 购物车数据入实体
     */
    private ShoppingBean mShoppingBean;
    /**
     * Receives the coupon list; it is not called when the coupon list request fails.
     */
    private ICouponListListener mICouponListListener;
    /**
     * Receives the int from Response.getSuccess after a coupon is claimed.
     */
    private ICouponReceiveListener mICouponReceiveListener;
    /**
     * 卡券Id
     */
    private long mCouponId;

    /**
     * 内部类单例模式
     */
    private static class PostApiHolder {
        /**
         * Created when PostApiHolder is first initialized, on the first getInstance call, so JVM
         * class initialization makes it lazy and creates it once.
         */
        private static final ShoppingApi SHOPPING_API = new ShoppingApi();
    }

    /**
     * Private so the holder's instance is the only one.
     */
    private ShoppingApi() {
    }

    public static ShoppingApi getInstance() {
        return ShoppingApi.PostApiHolder.SHOPPING_API;
    }

    /**
     * @param activity      activity
     * @param communityId   社区Id
     * @param goodsTypeCode 商品分类编码
     * @param goodsId       商品Id
     * @param userId        用户Id
     * @param shoppingBean  购物车数据入实体
     * @param couponId      卡券Id
     * @return ShoppingApi
     */
    public ShoppingApi setApiData(Activity activity,
                                  long communityId,
                                  String goodsTypeCode,
                                  long goodsId,
                                  long userId,
                                  ShoppingBean shoppingBean,
                                  long couponId) {
        // All seven fields are overwritten on every call, even those the next request never reads;
        // for example, getGoodsType reads only mCommunityId.
        mActivity = activity;
        mCommunityId = communityId;
        mGoodsTypeCode = goodsTypeCode;
        mGoodsId = goodsId;
        mUserId = userId;
        mShoppingBean = shoppingBean;
        mCouponId = couponId;
        // Returns the singleton so a listener setter can be chained, as in
        // setApiData(...).goodsTypeListener(l).
        return this;
    }

    /**
     * 购物车详情回调
     */
    public void getShoppingCartListListener(IShoppingCartListener listener) {
        // onNext reads this field when the response arrives, not when the request is sent, so if
        // another caller sets a new listener in between, the new listener receives this response.
        mIShoppingCartListener = listener;
        getShoppingCart();
    }

    /**
     * 优惠券列表回调
     */
    public void getCouponListListener(ICouponListListener listener) {
        mICouponListListener = listener;
        getCouponList();
    }

    /**
     * 优惠领取回调
     */
    public void couponReceiveListListener(ICouponReceiveListener listener) {
        mICouponReceiveListener = listener;
        getCouponReceive();
    }

    /**
     * 商品分类列表回调
     */
    public void goodsTypeListener(IGoodsTypeListener listener) {
        mIGoodsTypeListener = listener;
        getGoodsType();
    }

    /**
     * 商品分类详情回调
     */
    public void goodsTypeDataListener(IGoodsTypeDataListener listener) {
        mIGoodsTypeDataListener = listener;
        getGoodsTypeData();
    }

    /**
     * 商品规格回调
     */
    public void goodsStandardListener(IGoodsStandardListener listener) {
        mIGoodsStandardListener = listener;
        getGoodsStandardData();
    }

    /**
     * 查询购物车接口
     */
    private void getShoppingCart() {
        // Sends the mShoppingBean stored by setApiData; this method never checks it.
        NetWorkManager.getRequest()
                .getShoppingCart(mShoppingBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShoppingCartBean>>() {
                    @Override
                    public void onNext(Response<ShoppingCartBean> t) {
                        if (mIShoppingCartListener != null) {
                            // Passes the data unwrapped, whereas the list requests pass theirs
                            // through Api.data.
                            mIShoppingCartListener.getShoppingCart(t.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The super call runs MyObserver's own error handling before the callback
                        // and toast.
                        super.onError(e);
                        if (mIShoppingCartListener != null) {
                            // Null tells the cart listener that the request failed; this is the
                            // only request in this class whose listener is told about a failure.
                            mIShoppingCartListener.getShoppingCart(null);
                        }
                        // Reads mActivity, so setApiData must have supplied an activity before the
                        // request was sent.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Ignores the arguments it receives and passes the stored activity and
                        // LoginActivity instead, so the redirect always starts from the current
                        // caller's activity.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 领取优惠卷
     */
    private void getCouponReceive() {
        // Claims the coupon whose id was last stored by setApiData.
        NetWorkManager.getRequest()
                .couponReceive(mCouponId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> t) {
                        if (mICouponReceiveListener != null) {
                            // Forwards the int from getSuccess rather than the response data.
                            mICouponReceiveListener.couponListListener(t.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses MyToast instead of a Toast built from mActivity, so this failure
                        // path does not read mActivity.
                        MyToast.promptShortToast(e.getMessage());
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Unlike the other requests, this does not call super.setActivity; it sets
                        // the "setActivity" flag in MMKV and then starts LoginActivity from
                        // mActivity itself.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * 获取可用优惠券列表
     */
    private void getCouponList() {
        // The second argument is the fixed value 1; the community and user ids come from
        // setApiData.
        NetWorkManager.getRequest()
                .getCouponList(mCommunityId, 1, mUserId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<CouponListBean>>>() {
                    @Override
                    public void onNext(Response<List<CouponListBean>> t) {
                        if (mICouponListListener != null) {
                            // Logs the list size and counts a null list as 0, so the log call
                            // cannot throw on missing data.
                            Logger.e("couponListBeanList-->", t.getData() == null ? 0 : t.getData().size());
                            mICouponListListener.couponListListener(Api.data(t.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure this only shows a toast; the coupon listener is never called,
                        // so a caller waiting on it receives nothing.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 获取商品分类列表
     */
    private void getGoodsType() {
        // Reads only mCommunityId.
        NetWorkManager.getRequest()
                .getGoodsType(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<GoodsType>>>() {
                    @Override
                    public void onNext(Response<List<GoodsType>> t) {
                        if (mIGoodsTypeListener != null) {
                            mIGoodsTypeListener.goodsTypeListListener(Api.data(t.getData()));
                            // Runs after the callback and guards against a null or empty list, so
                            // an empty list logs the fallback text instead of calling get(0).
                            Logger.e("GoodsType--->" + (t.getData() != null && t.getData().size() != 0 ? t.getData().get(0).name : "没有商品分类标签数据"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with the other requests here, the category listener gets no call on
                        // failure; only the toast appears.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 获取商品分类下所有商品列表
     */
    private void getGoodsTypeData() {
        // Fetches the goods under mGoodsTypeCode within mCommunityId, both taken from setApiData.
        NetWorkManager.getRequest()
                .getGoodsList(mCommunityId, mGoodsTypeCode)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<GoodsDetailsBean>>>() {
                    @Override
                    public void onNext(Response<List<GoodsDetailsBean>> t) {
                        if (mIGoodsTypeDataListener != null) {
                            mIGoodsTypeDataListener.goodsTypeDetailsListener(Api.data(t.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 获取商品规格详情
     */
    private void getGoodsStandardData() {
        // Reads only mGoodsId; the standard listener then receives the single GoodsDetailsBean
        // unwrapped.
        NetWorkManager.getRequest()
                .getGoodsStandard(mGoodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<GoodsDetailsBean>>() {
                    @Override
                    public void onNext(Response<GoodsDetailsBean> t) {
                        if (mIGoodsStandardListener != null) {
                            mIGoodsStandardListener.goodsStandardListener(t.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the error text, which depends on mActivity being set.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }
}
