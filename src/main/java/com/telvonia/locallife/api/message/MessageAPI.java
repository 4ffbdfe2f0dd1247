/*
 * Singleton that sends message-related network requests and passes their results to listeners. A
 * caller first stores an activity and request parameters with setApiData, then registers a
 * listener through one of the setters, which saves it and at once starts the matching request.
 * Each request goes through the shared result transformer and schedulers. Its observer forwards
 * the response data to the listener, shows a toast with the error message on failure, and hands
 * the stored activity with LoginActivity to the base observer's setActivity. All state lives in
 * the one shared instance, so each setApiData call replaces the activity and parameters for every
 * caller.
 */
package com.telvonia.locallife.api.message;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.message.MessageReadedBean;
import com.example.networklibrary.network.api.bean.message.MessageTypeBean;
import com.example.networklibrary.network.api.bean.message.MessageTypeItemBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

/**
 * 消息服务
 */
public class MessageAPI {


    /**
     * Used by every observer's onError toast and setActivity override, so setApiData must set it
     * before any request starts.
     */
    private Activity mActivity;
    private IMessageTypeListener mTypeListener;
    private IMessageTypeListListener mIMessageTypeListListener;
    private IMessageReadBeanListenter mIMessageReadListener;
    /**
     * Varargs array kept from setApiData. Element 0 is cast to MessageReadedBean by readMessage
     * and to String by queryList, so the caller must pass the type that matches the request it
     * triggers.
     */
    private Object[] mParams;
    /**
     * Counter for list requests: queryList tags each request with the incremented value and
     * delivers only the newest one. For example, if request 1 is still pending when request 2
     * starts, its late response is dropped because 1 != 2.
     */
    private int mListRequestSeq;


    private MessageAPI() {
    }

    public static MessageAPI getInstance() {
        return MessageAPIHolder.HOME_API;
    }

    /**
     * The holder class is loaded, and the single instance created, on the first getInstance call.
     */
    private static class MessageAPIHolder {
        private static final MessageAPI HOME_API = new MessageAPI();
    }

    /**
     * Returns this so a setter can be chained, e.g. getInstance().setApiData(activity,
     * bean).setIMessageReadBeanListenter(listener).
     */
    public MessageAPI setApiData(@NonNull Activity activity, @NonNull final Object... p) {
        mActivity = activity;
        mParams = p;
        return this;
    }


    /**
     * Each call starts a new type query. The listener is read when the response arrives, so a
     * listener set later also receives the results of earlier pending queries.
     */
    public void setTypeListener(@NonNull IMessageTypeListener typeListener) {
        mTypeListener = typeListener;
        queryMessageType();
    }

    public void setIMessageTypeListListener(@NonNull IMessageTypeListListener listListener) {
        mIMessageTypeListListener = listListener;
        queryList();
    }

    /**
     * This shares mIMessageReadListener with setReadAllMessage. Each read request delivers its
     * result to the listener that was set when it started.
     */
    public void setIMessageReadBeanListenter(@NonNull IMessageReadBeanListenter beanListenter) {
        mIMessageReadListener = beanListenter;
        readMessage();
    }

    /**
     * readAllMessage does not read mParams, so only the activity from setApiData is needed before
     * this call.
     */
    public void setReadAllMessage(@NonNull IMessageReadBeanListenter beanListenter){
        mIMessageReadListener = beanListenter;
        readAllMessage();
    }

    private void readAllMessage() {
        final IMessageReadBeanListenter listener = mIMessageReadListener;
        NetWorkManager.getRequest().readAllMessage()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<CommonEmptyData> response) {
                        // The listener is captured when this request starts, so a listener set
                        // later does not receive this result.
                        if (listener != null) {
                            listener.showReadedResult(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        // Whatever arguments the base observer passes are ignored; the stored
                        // activity and LoginActivity are passed on instead.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }

    private void readMessage() {
        final IMessageReadBeanListenter listener = mIMessageReadListener;
        // mParams[0] must be a MessageReadedBean here; it is handed unchanged to messageRead.
        NetWorkManager.getRequest().messageRead((MessageReadedBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (listener != null) {
                            listener.showReadedResult(commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    private void queryList() {
        final int seq = ++mListRequestSeq;
        NetWorkManager.getRequest().queryTypeList((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MessageTypeItemBean>>>() {
                    @Override
                    public void onNext(@NonNull Response<List<MessageTypeItemBean>> listResponse) {
                        // Both checks run when the response arrives; a stale sequence number or an
                        // unset listener means the data is discarded.
                        if (seq == mListRequestSeq && mIMessageTypeListListener != null) {
                            mIMessageTypeListListener.showList(
                                    Api.data(listResponse.getData())
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }

    private void queryMessageType() {
        NetWorkManager.getRequest().queryMessageType()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MessageTypeBean>>>() {
                    @Override
                    public void onNext(@NonNull Response<List<MessageTypeBean>> listResponse) {
                        // Unlike queryList there is no sequence check, so every pending type query
                        // delivers to whichever listener is current.
                        if (mTypeListener != null) {
                            mTypeListener.showMessageType(
                                    Api.data(listResponse.getData())
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }
}
