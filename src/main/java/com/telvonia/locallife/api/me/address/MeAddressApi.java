/*
 * Runs the address-management network requests (list, save, delete) through one shared singleton,
 * in the same pattern as LoginApi. Callers first call setApiData with the Activity and one
 * argument, then a listener method that stores the listener and sends the request at once. Each
 * request reads mParams[0], passes the result through ResponseTransformer.handleResult and
 * SchedulerProvider's schedulers, forwards data or the success code to the listener, and shows the
 * error message in a Toast on failure. Each observer overrides setActivity to set the MMKV flag
 * "setActivity" and open LoginActivity from the stored activity.
 */
package com.telvonia.locallife.api.me.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.address.MeAddressBean;
import com.example.networklibrary.network.api.bean.me.address.MeEditAddressBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * descprition ：地址管理网络请求接口
 */
public class MeAddressApi {

    /**
     * Activity from the last setApiData; used for error Toasts and as the context that starts
     * LoginActivity, so it must be non-null when either runs.
     */
    private Activity mActivity;
    /**
     * Only index 0 is read: a Long for list and delete, a MeEditAddressBean for save; an empty
     * array or another type throws and no request is sent.
     */
    private Object[] mParams;

    /**
     * Each listener field keeps only the latest listener of its kind and is read when the response
     * arrives, not when the request is sent.
     */
    private IMeAddressListListener mIMeAddressListListener;
    private IMeEditAddressListener mIMeEditAddressListener;
    private IMeDeleteAddressListener mIMeDeleteAddressListener;

    private MeAddressApi() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * runs once even with concurrent callers.
     */
    private static class MeAddressApiHolder {
        private static final MeAddressApi ME_ADDRESS_API = new MeAddressApi();
    }

    public static MeAddressApi getInstance() {
        return MeAddressApiHolder.ME_ADDRESS_API;
    }

    /**
     * Returns this so it chains into a listener method; it overwrites the activity and params that
     * any earlier caller stored.
     */
    public MeAddressApi setApiData(Activity activity, Object... params) {
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * Each call sends a fresh request, because storing the listener and sending the request are
     * one step.
     */
    public void addressListListener(IMeAddressListListener listener) {
        this.mIMeAddressListListener = listener;
        getAddressList();
    }

    public void saveAddressListener(IMeEditAddressListener listener) {
        this.mIMeEditAddressListener = listener;
        saveAddress();
    }

    public void deleteAddressListener(IMeDeleteAddressListener listener) {
        this.mIMeDeleteAddressListener = listener;
        deleteAddress();
    }

    private void getAddressList() {
        NetWorkManager
                .getRequest()
                .getAddressList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeAddressBean>>>() {
                    @Override
                    public void onNext(Response<List<MeAddressBean>> response) {
                        if (mIMeAddressListListener != null) {
                            // The list goes through Api.data before it reaches the listener rather
                            // than being passed on as received.
                            mIMeAddressListListener.getAddressList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Does not call the base implementation and ignores both arguments, opening
                    // LoginActivity from the stored activity instead.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // The flag is written before startActivity, so it is already true when
                        // LoginActivity is started.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }


    /**
     * params[0] must be a MeEditAddressBean; only the Response success code reaches the listener,
     * as saveCode.
     */
    private void saveAddress() {
        NetWorkManager
                .getRequest()
                .saveAddress((MeEditAddressBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {

                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIMeEditAddressListener != null) {
                            mIMeEditAddressListener.editAddress(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * params[0] must be a Long; the listener gets the Response success code as isDelete.
     */
    private void deleteAddress() {
        NetWorkManager
                .getRequest()
                .deleteAddress((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {

                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIMeDeleteAddressListener != null) {
                            mIMeDeleteAddressListener.deleteAddress(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }
}
