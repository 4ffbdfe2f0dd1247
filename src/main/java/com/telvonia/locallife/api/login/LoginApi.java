/*
 * Runs the login-related network requests (SMS code, SMS login, mobile binding, QQ login, wxLogin
 * and the door QR code) through one shared singleton. A caller first calls setApiData with the
 * current Activity and the request argument, then one of the listener methods, which stores the
 * listener and sends the matching request at once. Every request reads its single argument from
 * mParams[0], runs on the schedulers from SchedulerProvider, and on success hands the response to
 * the stored listener; on error it shows the exception message in a short Toast. Because the
 * activity, params and listeners live on the singleton, each new setApiData overwrites what
 * earlier calls stored.
 */
package com.telvonia.locallife.api.login;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.login.BindMobileBean;
import com.example.networklibrary.network.api.bean.login.LoginForm;
import com.example.networklibrary.network.api.bean.login.QQLoginBean;
import com.example.networklibrary.network.api.bean.login.UserBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;

/**
 * descript ：登录网络请求api
 */
public class LoginApi {

    /**
     * Last Activity passed to setApiData; callbacks read it when they run, so a response that
     * arrives after another setApiData uses the newer activity for its Toast.
     */
    private Activity mActivity;
    /**
     * Arguments from the last setApiData; each request reads only index 0 and casts it to the type
     * its endpoint takes, so an empty array or a wrong type throws and no request is sent.
     */
    private Object[] mParams;
    /**
     * Each listener field keeps only the latest listener of its kind; callbacks read the field on
     * delivery, so replacing it before a response arrives routes that response to the new
     * listener.
     */
    private IRegisterSendCodeListener mIRegisterSendCodeListener;
    private ISmsLoginListener mISmsLoginListener;
    private IBindMobileListener mIBindMobileListener;
    private IQQLoginListener mIQQLoginListener;
    private IWxLoginListener mIWxLoginListener;
    private IOpenDoorQRCodeListener mIOpenDoorQRCodeListener;


    /**
     * Private so the holder below creates the only instance.
     */
    private LoginApi() {
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds LOGIN_API, only on the first
     * getInstance call, and class initialisation runs once even with concurrent callers.
     */
    private static class LoginApiHolder {
        private static final LoginApi LOGIN_API = new LoginApi();
    }

    public static LoginApi getInstance() {
        return LoginApiHolder.LOGIN_API;
    }

    /**
     * Must be called before any listener method, since those send their request immediately with
     * the stored activity and params; returns this so the listener call can be chained.
     */
    public LoginApi setApiData(Activity activity, Object... params) {
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * Storing the listener and sending the request are one step, so each call sends a new request;
     * params[0] must be a String here.
     */
    public void registerSendCodeDataListener(IRegisterSendCodeListener listener) {
        this.mIRegisterSendCodeListener = listener;
        registerSendCode();
    }

    public void smsLoginDataListener(ISmsLoginListener listener) {
        this.mISmsLoginListener = listener;
        smsLogin();
    }

    public void bindMobileDataListener(IBindMobileListener listener) {
        this.mIBindMobileListener = listener;
        bindMobile();
    }

    public void qqLoginDataListener(IQQLoginListener listener) {
        this.mIQQLoginListener = listener;
        qqLogin();
    }

    public void wxLoginDataListener(IWxLoginListener listener) {
        this.mIWxLoginListener = listener;
        wxLogin();
    }

    public void setIOpenDoorQRCodeListener(IOpenDoorQRCodeListener listener){
        this.mIOpenDoorQRCodeListener = listener;
        getQRCode();
    }

    /**
     * Skips ResponseTransformer.handleResult, so the listener gets the raw response object rather
     * than a Response wrapper; params[0] must be a String.
     */
    private void getQRCode(){
        NetWorkManager.getRequest().queryQRCode((String) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (mIOpenDoorQRCodeListener != null){
                            mIOpenDoorQRCodeListener.showQRCode(o);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the error message through the stored activity's application
                        // context, so mActivity must be non-null when the error arrives.
                        Toast.makeText(mActivity.getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // Ignores the arguments it receives and always passes the stored activity and
                    // LoginActivity to the base implementation.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }

    /**
     * Sends params[0], cast to QQLoginBean, to the wxLogin endpoint; qqLogin takes the same bean
     * type.
     */
    private void wxLogin() {
        NetWorkManager
                .getRequest()
                .wxLogin((QQLoginBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<UserBean>>() {
                    @Override
                    public void onNext(Response<UserBean> response) {
                        // The null check lets a caller send the request with a null listener and
                        // ignore the result.
                        if (mIWxLoginListener != null) {
                            mIWxLoginListener.wxLoginDataListener(response.getData(), response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * params[0] must be a String; only the response message, not its data, reaches the listener.
     */
    private void registerSendCode() {
        NetWorkManager
                .getRequest()
                .registerSendCode((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        mIRegisterSendCodeListener.registerSendCodeDataListener(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * params[0] must be a LoginForm; unlike the other login calls, only the user data is
     * forwarded, without success code or message.
     */
    private void smsLogin() {
        NetWorkManager
                .getRequest()
                .smsLogin((LoginForm) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<UserBean>>() {
                    @Override
                    public void onNext(Response<UserBean> response) {
                        if (mISmsLoginListener != null) {
                            mISmsLoginListener.smsLoginDataListener(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * params[0] must be a BindMobileBean; the listener receives data, success code and message
     * from the Response.
     */
    private void bindMobile() {
        NetWorkManager
                .getRequest()
                .bindMobile((BindMobileBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<UserBean>>() {
                    @Override
                    public void onNext(Response<UserBean> response) {
                        if (mIBindMobileListener != null) {
                            mIBindMobileListener.bindMobileDataListener(response.getData(), response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * params[0] must be a QQLoginBean, the same type wxLogin takes.
     */
    private void qqLogin() {
        NetWorkManager
                .getRequest()
                .qqLogin((QQLoginBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<UserBean>>() {
                    @Override
                    public void onNext(Response<UserBean> response) {
                        if (mIQQLoginListener != null) {
                            mIQQLoginListener.qqLoginDataListener(response.getData(), response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
