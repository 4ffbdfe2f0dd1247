/*
 * Sends the shopping cart requests (clear, list, item count and quantity change) from one shared
 * instance and reports each result to a callback. Callers store the activity and any request
 * parameters with setApiData, then call a setter that saves the callback and sends its request at
 * once. Each request is composed with ResponseTransformer.handleResult and the SchedulerProvider
 * schedulers. MyObserver subclasses pass results through Api.dataBean, toast error messages using
 * the stored activity and route setActivity to LoginActivity. Only the quantity change reads the
 * stored parameters.
 */
package com.telvonia.locallife.api.post.shopping;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.home.ShoppingcartCountBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

/**
 * 购物车请求
 */
public class ShoppingCartAPI {
    /**
     * 购物车详情接口
     */
    public IShoppingCartListener mIShoppingCartListener;
    /**
     * 修改数量结果接口回调
     */
    public IModifyCountListener mIModifyCountListener;
    /**
     * 查询购物车数量回调
     */
    public IShoppingCartCountListener mIShoppingCartCountListener;
    /**
     * 清空购物车回调
     */
    public IClearShoppingCartResultListener mIClearShoppingCartResult;

    /**
     * Private so getInstance's holder instance is the only one.
     */
    private ShoppingCartAPI() {
    }

    /**
     * 内部类单例模式
     */
    private static class ShoppingCartAPIHolder {
        /**
         * Created once, when the holder class is first initialized by getInstance.
         */
        private static final ShoppingCartAPI ARTICLE_API = new ShoppingCartAPI();
    }

    public static ShoppingCartAPI getInstance() {
        return ShoppingCartAPI.ShoppingCartAPIHolder.ARTICLE_API;
    }

    private Activity mActivity;
    /**
     * Untyped request arguments; only modifyCount reads them, and it expects a
     * ModifyShoppingCartBean at index 0.
     */
    private Object[] mParams;

    public ShoppingCartAPI setApiData(Activity activity,//Activity
                                      Object... params//请求参数
    ) {
        // Every onError handler reads this activity's application context, so it must be set
        // before any request can fail.
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * 修改数量回调
     */
    public void setIModifyCountListener(IModifyCountListener listener) {
        // Listener fields are public, and every request except queryList reads them when the
        // response arrives, so a listener replaced in the meantime receives the earlier response.
        mIModifyCountListener = listener;
        modifyCount();
    }

    /**
     * 查询购物车的数量
     */
    public void setIShoppingCartCount(IShoppingCartCountListener listener) {
        mIShoppingCartCountListener = listener;
        queryShoppingCart();
    }

    /**
     * 查询购物车
     */
    public void setIShoppingCartListener(IShoppingCartListener listener) {
        mIShoppingCartListener = listener;
        queryList();
    }

    /**
     * 清空购物车回调
     */
    public void setIClearShoppingCartResultListener(IClearShoppingCartResultListener listener) {
        mIClearShoppingCartResult = listener;
        clearShoppingCart();
    }

    /**
     * 清空购物车
     */
    private void clearShoppingCart() {
        // Takes no parameters; the stored mParams are not used.
        NetWorkManager.getRequest()
                .clearShoppingCart()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> t) {
                        if (mIClearShoppingCartResult != null) {
                            // Passes the whole Response to Api.dataBean, not t.getData() as the
                            // other handlers do.
                            mIClearShoppingCartResult.showClearResult(Api.dataBean(t));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the clear listener is not called; only the toast is shown.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 查询购物车列表
     */
    private void queryList() {
        final IShoppingCartListener listener = mIShoppingCartListener;
        NetWorkManager.getRequest()
                .queryShopcartList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShoppingCartBean>>() {
                    @Override
                    public void onNext(Response<ShoppingCartBean> t) {
                        // The listener is taken when the request is sent, so each caller
                        // receives its own result.
                        if (listener != null && t.getData() != null) {
                            // When the response data is null, the if above skips this call, so the
                            // listener gets nothing rather than null.
                            listener.getShoppingCart(Api.dataBean(t.getData()));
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
     * 查询购物车商品数量
     */
    private void queryShoppingCart() {
        // Takes no parameters; the count comes only from the server response.
        NetWorkManager.getRequest()
                .queryShoppcartCount()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShoppingcartCountBean>>() {
                    @Override
                    public void onNext(Response<ShoppingcartCountBean> t) {
                        // Null data skips the callback, so the count listener hears nothing rather
                        // than receiving null.
                        if (mIShoppingCartCountListener != null && t.getData() != null) {
                            mIShoppingCartCountListener.showShoppingCartCount(Api.dataBean(t.getData()));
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
     * 修改数量操作
     */
    private void modifyCount() {
        // Casts mParams[0]; if setApiData received no parameters this throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException, before a
        // request is built.
        NetWorkManager.getRequest()
                .modifyShopCartCount((ModifyShoppingCartBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShoppingCartModifyResultBean>>() {
                    @Override
                    public void onNext(Response<ShoppingCartModifyResultBean> t) {
                        // As with the count query, null data skips the callback entirely.
                        if (mIModifyCountListener != null && t.getData() != null) {
                            mIModifyCountListener.showModifyResult(Api.dataBean(t.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the modify listener is not called, so a caller that waits on
                        // it for a quantity update gets no result.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Ignores its arguments and redirects from the stored activity to
                        // LoginActivity, as the other requests in this class do.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }
}
