/*
 * Singleton that sends two requests through NetWorkManager: a query for the visitor house list and
 * an add-visitor submission. A caller first calls setApiData with an Activity and parameters, then
 * one of the listener setters, which stores the listener and starts its request at once. Both
 * requests share the stored activity, parameters and listeners. They pass through the same result
 * and scheduler transforms and report errors as a short Toast.
 */
package com.telvonia.locallife.api.home.addVisitor;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.addvisitor.AddVistorBean;
import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

public class AddVisitorAPI {

    private Activity mActivity;
    /**
     * Only addVisitor reads this, taking index 0 as an AddVistorBean; queryHouse sends no
     * parameters.
     */
    private Object[] mParams;
    private ISelectVisitorHouseListener mHouseListener;

    private IAddVisitorListener mIAddVisitorListener;

    private AddVisitorAPI() {

    }

    public static AddVisitorAPI getInstance() {
        return AddVisitorAPIHolder.ARTICLE_API;
    }

    /**
     * Must run before either listener setter, because those start their request right away and
     * addVisitor reads mParams[0]; returning this allows chaining.
     */
    public AddVisitorAPI setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Storing the listener and calling addVisitor are one step, so each call sends a new request.
     */
    public void setIAddVisitorListener(IAddVisitorListener listener) {

        mIAddVisitorListener = listener;
        addVisitor();

    }
    public void setHouseListener(ISelectVisitorHouseListener listener) {
        mHouseListener = listener;
        queryHouse();
    }


    private void queryHouse() {
        NetWorkManager.getRequest().queryVisitorHouse()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<HouseBean>>>() {
                    @Override
                    public void onNext(Response<List<HouseBean>> response) {
                        // The callbacks read the fields when they run, not when the request
                        // started, so they see whatever a later setApiData or setter stored.
                        if (mHouseListener != null) {
                            mHouseListener.showHouse(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(mActivity.getApplicationContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> mClass) {
                        // Ignores its arguments and always passes the stored activity and
                        // LoginActivity to the base observer.
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * Holder idiom: the single instance is built when this nested class is first loaded by
     * getInstance.
     */
    private static class AddVisitorAPIHolder {
        private static final AddVisitorAPI ARTICLE_API = new AddVisitorAPI();
    }



    private void addVisitor() {
        // Throws ClassCastException if the first parameter is not an AddVistorBean, and fails
        // before sending if the array is empty.
        NetWorkManager.getRequest().addVisitor((AddVistorBean)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<AddVistorBean>>() {
                    @Override
                    public void onNext(Response<AddVistorBean> response) {
                        if (mIAddVisitorListener != null) {
                            mIAddVisitorListener.showResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(mActivity.getApplicationContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> mClass) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }



}
