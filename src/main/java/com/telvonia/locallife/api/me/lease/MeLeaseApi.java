/*
 * Fetches the current user's lease goods orders and hands the list to a listener through a shared
 * singleton. setApiData stores the activity used for error toasts and the login redirect.
 * leaseListListener then saves the callback and starts the request at once. The response data
 * passes through Api.data before delivery, and errors only show a toast.
 */
package com.telvonia.locallife.api.me.lease;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.lease.MeLeaseBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * @Description 我的租赁信息  GET
 */
public class MeLeaseApi {

    /**
     * Every setApiData call replaces this, and the callbacks read it when they fire, not when the
     * request starts.
     */
    private Activity mActivity;

    private ILeaseListListener mILeaseListListener;

    private MeLeaseApi(){

    }

    public static MeLeaseApi getInstance(){
            // Returns the instance kept by the nested holder class, which is created on first use.
            return MeUsedApiHolder.ME_LEASE_API;
    }

    public MeLeaseApi setApiData(Activity activity){
        mActivity = activity;
        return this;
    }


    /**
     * Call after setApiData; on error only the toast runs, using mActivity, and the listener gets
     * no call.
     */
    public void leaseListListener(ILeaseListListener listener){
            mILeaseListListener = listener;
            getLeaseListListener();
    }

    private void getLeaseListListener() {

        NetWorkManager.getRequest().getLeaseGoodsOrderList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeLeaseBean>>>() {
                    @Override
                    public void onNext(Response<List<MeLeaseBean>> appGoodsOrderList) {
                        // The listener field is read at delivery time, so one set by a later call
                        // receives this list.
                        if (mILeaseListListener != null){
                            mILeaseListListener.leaseGoodsOrderList(Api.data(appGoodsOrderList.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        // Ignores both arguments; it sets the MMKV flag setActivity to true and
                        // opens LoginActivity from the stored activity.
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }


    private static class MeUsedApiHolder{
        private static final MeLeaseApi ME_LEASE_API  = new MeLeaseApi();
    }

}
