/*
 * Sends the "my community" requests: it lists the user's communities, deletes one, and updates a
 * community's status, all through one shared instance. A caller stores the activity and arguments
 * with setApiData, then passes a listener to the matching listener method, which saves it and
 * sends the request immediately. Each request goes through the shared result and scheduler
 * transformers. Success goes to the saved listener, an error shows a toast from mActivity, and the
 * observer's setActivity hook sets a flag and opens the login screen.
 */
package com.telvonia.locallife.api.me.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.community.MeCommunityListBean;
import com.example.networklibrary.network.api.bean.me.community.MeUpdateStatusBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * 我的小区 - api层
 */
public class MeCommunityApi {

    /**
     * Context for error toasts and the login screen; it must be set before any response or error
     * arrives.
     */
    private Activity mActivity;
    /**
     * Varargs from setApiData. The list request ignores them, while delete and update read only
     * index 0, so those two need at least one value.
     */
    private Object[] mParams;

    /**
     * Each of the three listeners is read when its response arrives, so a listener stored later by
     * another caller would receive that result.
     */
    private IMeCommunityListListener mIMeCommunityListListener;
    private IMeDeleteUserCommunityListener mIMeDeleteUserCommunityListener;
    private IMeUpdateStatusListener mIMeUpdateStatusListener;

    private MeCommunityApi() {

    }

    /**
     * Lazy holder: the instance is built on the first getInstance call and reused from then on.
     */
    private static class MeCommunityApiHolder {
        private static final MeCommunityApi ME_COMMUNITY_API = new MeCommunityApi();
    }

    public static MeCommunityApi getInstance() {
        return MeCommunityApiHolder.ME_COMMUNITY_API;
    }

    /**
     * Must be called before the listener method that sends the request. It overwrites the values
     * for every user of the shared instance and returns this for chaining.
     */
    public MeCommunityApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Stores the listener, then fetches the list; no argument from setApiData is used.
     */
    public void meCommunityListListener(IMeCommunityListListener listener) {
        mIMeCommunityListListener = listener;
        getCommunityList();
    }

    /**
     * Stores the listener, then deletes the community whose id is in mParams[0].
     */
    public void meDeleteUserCommunityListListener(IMeDeleteUserCommunityListener listener) {
        mIMeDeleteUserCommunityListener = listener;
        deleteUserCommunity();
    }

    /**
     * Stores the listener, then sends the MeUpdateStatusBean in mParams[0].
     */
    public void meUpdateStatusListListener(IMeUpdateStatusListener listener) {
        mIMeUpdateStatusListener = listener;
        updateStatus();
    }

    // 获取小区列表
    @SuppressLint("CheckResult")
    private void getCommunityList() {
        // Takes no arguments, so this request works even when setApiData was called with no
        // params.
        NetWorkManager.getRequest().getCommunityList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeCommunityListBean>>>() {
                    @Override
                    public void onNext(Response<List<MeCommunityListBean>> response) {
                        if (mIMeCommunityListListener != null) {
                            // The response data passes through Api.data before the listener gets
                            // the list.
                            mIMeCommunityListListener.meCommunityListListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first, then the exception message
                        // appears as a short toast.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Records a true flag under the key "setActivity", then opens the login
                        // screen from mActivity; the hook's own arguments are not used.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    // 删除某个小区
    @SuppressLint("CheckResult")
    private void deleteUserCommunity() {
        // mParams[0] must be a boxed Long. Passing the int 5 boxes it as an Integer, and the cast
        // to Long then throws ClassCastException, so callers pass 5L.
        NetWorkManager.getRequest().deleteUserCommunity((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIMeDeleteUserCommunityListener != null) {
                            // Unlike the list call, this passes both the server message and the
                            // success value, so the screen can show the message.
                            mIMeDeleteUserCommunityListener.deleteUserCommunity(response.getMsg(), response.getSuccess());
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

    // 更新小区状态
    @SuppressLint("CheckResult")
    private void updateStatus() {
        // mParams[0] must be a MeUpdateStatusBean, or the cast fails before any request is sent.
        NetWorkManager.getRequest().updateStatus((MeUpdateStatusBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIMeUpdateStatusListener != null) {
                            // Forwards the message and the success value unchanged, the same way
                            // as the delete callback.
                            mIMeUpdateStatusListener.updateStatus(response.getMsg(), response.getSuccess());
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
