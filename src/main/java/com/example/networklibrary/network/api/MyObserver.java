/*
 * Base RxJava observer that leaves onSubscribe, onNext and onComplete empty for subclasses to fill
 * and handles errors itself. A LoginInvalidException clears the held activity pair and blanks the
 * stored user_token. Any other error is logged as an ApiException.
 */
package com.example.networklibrary.network.api;

import android.app.Activity;
import android.content.Intent;

import com.example.networklibrary.network.exception.ApiException;
import com.example.networklibrary.network.exception.LoginInvalidException;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> implements Observer<T> {
    private Activity startActivity;
    private Class<?> endActivity;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof LoginInvalidException) {
            //清空startActivity,endActivity
            setActivity(null, null);
            loginInvalid();
            return;
        }

        "请登录后重试".equals(throwable.getMessage());

        ApiException mApiException;
        if (throwable instanceof ApiException) {
            mApiException = (ApiException) throwable;
        } else {
            // Errors that are not ApiException, such as an IOException, become code 10001 with a
            // generic server-error message, so the log line below has a single form.
            mApiException = new ApiException(10001, "服务器异常");
        }
        Logger.e("error---->" + mApiException.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Both values are held in fields, so the observer keeps the activity reference until it is
     * cleared.
     */
    public void setActivity(Activity startActivity, Class<?> endActivity) {
        this.startActivity = startActivity;
        this.endActivity = endActivity;
    }

    private void loginInvalid() {
        // Blanking user_token makes TokenInterceptor leave out the authorization header on later
        // requests.
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", "");
        if (startActivity != null || endActivity != null) {
            startActivity.startActivity(new Intent(startActivity, endActivity));
            startActivity.finish();
            Logger.e("用户登录失效--->跳转到登录界面");

        }
        Logger.e("startActivity," + "endActivity--->null");
    }
}
