/*
 * Fetches the current user's coupon list for one coupon type through a shared singleton. Unlike
 * the other api classes, setApiData takes a single Integer type instead of varargs, so no cast is
 * needed. The caller sets the activity and type, then passes a listener to userCouponListener,
 * which sends the request. The list goes to the listener, errors show a toast, and the observer's
 * setActivity hook opens the login screen.
 */
package com.telvonia.locallife.api.me.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.coupon.MeCouponBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

public class MeCouponApi {

    private Activity mActivity;
    /**
     * Passed unchanged to getUserCouponList; as an Integer it may be null, and it is forwarded as
     * it is.
     */
    private Integer mType;

    private IMeCouponListListener mIMeCouponListListener;

    private MeCouponApi() {

    }

    /**
     * Lazy holder: one instance is created on the first getInstance call.
     */
    private static class MeCouponApiHolder {
        private static final MeCouponApi ME_COUPON_API = new MeCouponApi();
    }

    public static MeCouponApi getInstance() {
        return MeCouponApiHolder.ME_COUPON_API;
    }

    /**
     * Call before userCouponListener; it replaces the activity and type for every user of the
     * shared instance.
     */
    public MeCouponApi setApiData(Activity activity, Integer type) {
        mActivity = activity;
        mType = type;
        return this;
    }

    /**
     * Stores the listener and sends the request right away, using the type set last.
     */
    public void userCouponListener(IMeCouponListListener listener) {
        mIMeCouponListListener = listener;
        getUserCouponList();
    }

    // 获取用户优惠卷列表
    @SuppressLint("CheckResult")
    private void getUserCouponList() {
        NetWorkManager.getRequest().getUserCouponList(mType)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeCouponBean>>>() {
                    @Override
                    public void onNext(Response<List<MeCouponBean>> response) {
                        if (mIMeCouponListListener != null) {
                            // The response list passes through Api.data before the listener
                            // receives it; without a listener the result is dropped.
                            mIMeCouponListListener.userCouponList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base observer's handling, the exception message is shown as a
                        // short toast from mActivity.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Sets the "setActivity" flag to true and then starts the login screen
                        // from mActivity.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }
}
