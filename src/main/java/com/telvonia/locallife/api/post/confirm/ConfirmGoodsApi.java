/*
 * Fetches two things for order confirmation: the delivery time list for a community and the
 * confirmation data for a shopping selection. A caller chains setApiData with one of the two
 * listener methods, and the request is sent at once from the values stored in the shared
 * singleton. Each request copies the Activity and listener into locals and clears the fields
 * before it subscribes. Replies pass through ResponseTransformer.handleResult and the
 * SchedulerProvider schedulers into a MyObserver subclass. That subclass gives data to the
 * captured listener, shows the error message as a toast, and starts LoginActivity from its
 * setActivity callback.
 */
package com.telvonia.locallife.api.post.confirm;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.confirm.DeliveryTimeBean;
import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * The constructor is private and only the nested holder creates an instance, so every caller of
 * getInstance shares these fields. Two screens that call setApiData before either request is sent
 * overwrite each other's values.
 */
public class ConfirmGoodsApi {
    private Activity mActivity;
    private IDeliveryTimeListener mIDeliveryTimeListener;
    private IConfirmDataListener mIConfirmDataListener;
    /**
     * The bean and community id are not cleared when a request is sent, so a later request reuses
     * them unless setApiData replaces them. mShoppingBean feeds only confirmData, and mCommunityId
     * feeds only deliveryTime.
     */
    private ShoppingBean mShoppingBean;
    private long mCommunityId;
    private ConfirmGoodsApi() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is built lazily and only once.
     */
    public static ConfirmGoodsApi getInstance() {
        return ConfirmGoodsApiHolder.CONFIRM_GOODS_API;
    }

    /**
     * Overwrites state shared by every caller. Each request takes the Activity and its listener
     * from these fields when it is sent and clears them, so the singleton keeps no finished screen.
     */
    public ConfirmGoodsApi setApiData(Activity activity, ShoppingBean shoppingBean, long communityId) {
        mActivity = activity;
        mShoppingBean = shoppingBean;
        mCommunityId = communityId;
        return this;
    }

    /**
     * Stores the listener, then sends the request at once. The request reports to this listener,
     * even if a second call comes before its reply.
     */
    public void confirmDataListener(IConfirmDataListener iConfirmDataListener) {
        mIConfirmDataListener = iConfirmDataListener;
        confirmData();
    }

    /**
     * Stores the listener and sends the delivery time request at once, so setApiData must already
     * have stored the Activity and community id.
     */
    public void deliveryTimeDataLListener(IDeliveryTimeListener iDeliveryTimeListener) {
        mIDeliveryTimeListener = iDeliveryTimeListener;
        deliveryTime();
    }

    private void deliveryTime() {
        // The locals keep this request's Activity and listener for the callbacks, even if
        // setApiData or another listener method runs before the reply arrives.
        final Activity requestActivity = mActivity;
        final IDeliveryTimeListener listener = mIDeliveryTimeListener;
        mActivity = null;
        mIDeliveryTimeListener = null;
        NetWorkManager.getRequest().getDeliveryTimeList(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DeliveryTimeBean>>>() {
                    @Override
                    public void onNext(Response<List<DeliveryTimeBean>> listResponse) {
                        // A null listener means the reply is dropped without an error.
                        if (listener != null) {
                            listener.deliveryTimeListListener(Api.data(listResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The Activity taken when the request was sent is dereferenced here, so a
                        // null Activity passed to setApiData fails on any error.
                        Toast.makeText(requestActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Both arguments are ignored. The "setActivity" flag is stored before
                        // LoginActivity is started from the request's Activity.
                        MMKVUtil.setBoolKv("setActivity", true);
                        requestActivity.startActivity(new Intent(requestActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * Uses the same capture, clear and callback steps as deliveryTime, but sends the stored
     * shopping bean. The confirmation bean goes to the listener as received, without the Api.data
     * step used for the delivery list.
     */
    private void confirmData() {
        final Activity requestActivity = mActivity;
        final IConfirmDataListener listener = mIConfirmDataListener;
        mActivity = null;
        mIConfirmDataListener = null;
        NetWorkManager.getRequest().getConfirm(mShoppingBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<OrderConfirmBean>>() {
                    @Override
                    public void onNext(Response<OrderConfirmBean> orderConfirmBeanResponse) {
                        if (listener != null) {
                            listener.confirmListListener(orderConfirmBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(requestActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        requestActivity.startActivity(new Intent(requestActivity, LoginActivity.class));
                    }
                });

    }

    private static class ConfirmGoodsApiHolder{
        private static final ConfirmGoodsApi CONFIRM_GOODS_API = new ConfirmGoodsApi();
    }
}
