/*
 * Runs three account requests through one shared singleton: it fetches the user's profile, submits
 * a profile update and looks up the contract contact for a community. A caller first stores an
 * activity and positional arguments with setApiData. It then calls one of the listener methods,
 * which saves the callback and starts that request at once. Each request composes the result
 * handler and scheduler transformers, then subscribes a MyObserver whose callbacks read the
 * singleton's fields when they fire. Errors show a toast, and the login redirect opens
 * LoginActivity.
 */
package com.telvonia.locallife.api.me.info;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.CommunityManagerUserBean;
import com.example.networklibrary.network.api.bean.me.UserInfoBean;
import com.example.networklibrary.network.api.bean.me.used.UpdateInfoBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;

/**
 * @Description GET用户个人信息
 */
public class MeUserInfoApi {
    /**
     * Used for error toasts and for starting LoginActivity; all three requests share it, and each
     * setApiData call replaces it.
     */
    private Activity mActivity;
    /**
     * Only index 0 is read: a Long for the community lookup or an UpdateInfoBean for the update,
     * while the profile fetch ignores it.
     */
    private Object[] mParams;

    /**
     * There is one listener slot per request type, and each keeps its value after its request, so
     * any later response of that type reaches it.
     */
    private IMeUserInfoListener mIMeUserInfoListener;
    private IUpdateInfoListener mIUpdateInfoListener;
    private ICommunityManagerContractLitener mICommunityManagerContractLitener;

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private MeUserInfoApi(){

    }

    /**
     * The holder class is initialised on first access, so the single instance is created on the
     * first call here.
     */
    public static MeUserInfoApi getInstance(){
        return MeUserInfoApiHolder.ME_USER_INFO_API;
    }

    /**
     * Returns this so a listener method can be chained; both values stay in place until the next
     * call, whoever makes it.
     */
    public MeUserInfoApi setApiData(Activity activity, Object... params){
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Must follow setApiData, because the callbacks use mActivity; this request reads no params.
     */
    public void postDataListener(IMeUserInfoListener Listener){
        mIMeUserInfoListener = Listener;
        getUserInfo();
    }

    /**
     * Needs an UpdateInfoBean at params index 0; any other type fails the cast with
     * ClassCastException, and empty params throw ArrayIndexOutOfBoundsException.
     */
    public void upDateInfoListener(IUpdateInfoListener listener) {
        mIUpdateInfoListener = listener;
        upDateUserInfo();
    }

    /**
     * Needs a Long at params index 0: setApiData(a, 12) boxes 12 to an Integer, which fails the
     * cast, so pass 12L.
     */
    public void communityManagerListener(ICommunityManagerContractLitener litener) {
        mICommunityManagerContractLitener = litener;
        getCommunityManagerInfo();

    }

    private void getCommunityManagerInfo() {
        NetWorkManager.getRequest().queryContractByCommunity((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommunityManagerUserBean>>() {
                    @Override
                    public void onNext(Response<CommunityManagerUserBean> userInfoBeanResponse) {
                        // The listener field is read when the response arrives, not when the
                        // request starts, so a listener set by a later call receives this
                        // response.
                        if (mICommunityManagerContractLitener != null) {
                            mICommunityManagerContractLitener.communityManagerContract(userInfoBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the message is shown using the
                        // stored activity's application context.
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Ignores both arguments; it sets the MMKV flag setActivity to true and
                        // opens LoginActivity from the stored activity.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void upDateUserInfo() {
        NetWorkManager.getRequest().updateInfo((UpdateInfoBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> userInfoBeanResponse) {
                        if (mIUpdateInfoListener != null) {
                            // The reply body is CommonEmptyData, so the listener gets the int from
                            // getSuccess rather than a data payload.
                            mIUpdateInfoListener.updateInfo(userInfoBeanResponse.getSuccess());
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

    private void getUserInfo() {

        // This request takes no arguments, so mParams is not read.
        NetWorkManager.getRequest().getUserInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(new MyObserver<Response<UserInfoBean>>() {
                @Override
                public void onNext(Response<UserInfoBean> userInfoBeanResponse) {
                    if (mIMeUserInfoListener != null){
                        mIMeUserInfoListener.userInfoListener(userInfoBeanResponse.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Unlike the other two requests, a failure here also reaches the listener with
                    // null, so userInfoListener implementations must accept a null bean.
                    if (mIMeUserInfoListener != null){
                        mIMeUserInfoListener.userInfoListener(null);
                    }
                }

                @Override
                public void setActivity(Activity activity, Class<?> clazz) {
                    MMKVUtil.setBoolKv("setActivity",true);
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
            });
    }

    /**
     * The instance is built when this class is first initialised, and only getInstance touches it.
     */
    private static class MeUserInfoApiHolder{
        private static final MeUserInfoApi ME_USER_INFO_API  = new MeUserInfoApi();
    }
}
