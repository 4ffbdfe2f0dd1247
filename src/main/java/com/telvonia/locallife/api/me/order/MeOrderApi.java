/*
 * Queries the current user's purchase orders for a status and passes the list to a listener. The
 * singleton holds the activity, status and listener set by setApiData and orderListListener.
 * Before subscribing, getOrderList moves the activity and listener into locals and clears those
 * fields. Each request therefore keeps the host and callback it started with. The list passes
 * through Api.data before delivery.
 */
package com.telvonia.locallife.api.me.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * @Description 根据出售状态 status 查询当前登录用户的购买订单信息
 */
public class MeOrderApi {

    private Activity mActivity;
    /**
     * Status filter sent with the request; unlike the activity and listener, it is not cleared
     * after a request, so it persists until the next setApiData.
     */
    private Integer mStatus;

    private IMeOrderListener mIMeOrderListener;

    private MeOrderApi(){
    }

    public static MeOrderApi getInstance() {
        return MeOrderApiHolder.ME_ORDER_API;
    }

    /**
     * Call this before each orderListListener call. The request uses the activity and status stored here,
     * and a later call replaces both for every caller. The activity is released once the request starts.
     */
    public MeOrderApi setApiData(Activity activity, Integer status) {
        mActivity = activity;
        mStatus = status;
        return this;
    }


    public void orderListListener(IMeOrderListener meOrderListener) {
        mIMeOrderListener = meOrderListener;
        getOrderList();
    }

    private void getOrderList() {
        // Capturing into final locals lets the anonymous observer use them after the fields are
        // cleared, and a later call cannot redirect this response to a newer listener or activity.
        final Activity host = mActivity;
        final IMeOrderListener listener = mIMeOrderListener;
        mActivity = null;
        mIMeOrderListener = null;

        // mStatus is still read from the field here, and a null status is passed straight to the
        // request.
        NetWorkManager.getRequest().getOrderList(mStatus)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeGoodsOrderBean>>>() {
                    @Override
                    public void onNext(Response<List<MeGoodsOrderBean>> meGoodsOrderBeans) {
                        if (listener != null){
                            listener.orderListener(Api.data(meGoodsOrderBeans.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses the captured host, because the mActivity field is already null by
                        // the time any callback fires.
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        // Ignores both arguments; it sets the MMKV flag setActivity to true and
                        // opens LoginActivity from the captured host.
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });

    }

    private static class MeOrderApiHolder {
        private static final MeOrderApi ME_ORDER_API = new MeOrderApi();
    }

}
