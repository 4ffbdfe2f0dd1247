/*
 * Sends the "my after-sale" requests: it submits an after-sale application and fetches an order's
 * after-sale list through one shared instance. A caller first stores the activity and request
 * arguments with setApiData, then passes a listener to one of the two listener methods, which
 * saves it and starts the request at once. Each request goes through the shared result and
 * scheduler transformers. The outcome then reaches the saved listener, or shows a short toast on
 * error, or opens the login screen when the observer's setActivity hook runs.
 */
package com.telvonia.locallife.api.me.after;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleApplyBean;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * 我的售后 - api层
 */
public class AfterSaleApi {

    /**
     * Used for error toasts and to start the login screen, so setApiData must have set it before
     * any response arrives.
     */
    private Activity mActivity;
    /**
     * Arguments from the latest setApiData call; each request reads only index 0, so at least one
     * value must have been passed.
     */
    private Object[] mParams;
    /**
     * Read when the response arrives, not when the request starts, so the listener stored at that
     * moment is the one called.
     */
    private IAfterSaleListApplyListener mIAfterSaleListApplyListener;
    private IAfterSaleListListener mIAfterSaleListListener;

    private AfterSaleApi() {
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class AfterSaleApiHolder {
        private static final AfterSaleApi AFTER_SALE_API = new AfterSaleApi();
    }

    public static AfterSaleApi getInstance() {
        return AfterSaleApiHolder.AFTER_SALE_API;
    }

    /**
     * Call this before a listener method and chain the listener call on the returned instance.
     * Values replace those of any earlier caller, because the instance is shared.
     */
    public AfterSaleApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Stores the listener and then sends the list request; mParams[0] must be a String.
     */
    public void afterSaleListListener(IAfterSaleListListener listener) {
        mIAfterSaleListListener = listener;
        getAfterSaleList();
    }

    /**
     * Stores the listener and then submits the application; mParams[0] must be an
     * AfterSaleApplyBean.
     */
    public void afterSaleListApplyListener(IAfterSaleListApplyListener listener) {
        mIAfterSaleListApplyListener = listener;
        getAfterSaleApply();
    }

    // 申请售后
    @SuppressLint("CheckResult")
    private void getAfterSaleApply() {
        // The cast fails with ClassCastException if setApiData last received a different type at
        // index 0.
        NetWorkManager.getRequest().afterSalesApply((AfterSaleApplyBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        // With no listener the request still runs, and its result is dropped.
                        if (mIAfterSaleListApplyListener != null) {
                            // Only the success value is passed on; the response message is not
                            // forwarded here.
                            mIAfterSaleListApplyListener.afterSaleListApply(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base observer's error handling first, then shows the exception
                        // message as a short toast.
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Stores a true flag under the key "setActivity" before opening the login
                        // screen. The hook's own activity and class arguments are ignored, and
                        // mActivity is used instead.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }

    // 获取订单售后列表
    @SuppressLint("CheckResult")
    private void getAfterSaleList() {
        NetWorkManager.getRequest().getAfterSalesList((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<AfterSaleBean>>>() {
                    @Override
                    public void onNext(Response<List<AfterSaleBean>> response) {
                        if (mIAfterSaleListListener != null) {
                            // The response list passes through Api.data before it reaches the
                            // listener.
                            mIAfterSaleListListener.afterSaleList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

}
