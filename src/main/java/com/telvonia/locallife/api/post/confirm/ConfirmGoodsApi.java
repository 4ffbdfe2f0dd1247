package com.telvonia.locallife.api.post.confirm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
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
 * Process-wide singleton that posts the shopping bean for order confirmation and loads delivery
 * times for a community. Both requests read the fields set by setApiData, so that call must come
 * first.
 */
public class ConfirmGoodsApi {
    private Activity mActivity;
    private IDeliveryTimeListener mIDeliveryTimeListener;
    private IConfirmDataListener mIConfirmDataListener;
    private ShoppingBean mShoppingBean;
    private long mCommunityId;
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mActivity) {
                mActivity = null;
                mIConfirmDataListener = null;
                mIDeliveryTimeListener = null;
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };
    private ConfirmGoodsApi() {
    }

    public static ConfirmGoodsApi getInstance() {
        return ConfirmGoodsApiHolder.CONFIRM_GOODS_API;
    }

    /**
     * Overwrites state shared by every caller. A request already in flight reads these fields when
     * its callback runs, not when it was sent.
     */
    public ConfirmGoodsApi setApiData(Activity activity, ShoppingBean shoppingBean, long communityId) {
        mActivity = activity;
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
        mShoppingBean = shoppingBean;
        mCommunityId = communityId;
        return this;
    }

    /**
     * Stores the listener, then sends the request at once. A second call replaces the listener, so
     * an earlier request reports to the newest one.
     */
    public void confirmDataListener(IConfirmDataListener iConfirmDataListener) {
        mIConfirmDataListener = iConfirmDataListener;
        confirmData();
    }

    /**
     * Same pattern as confirmDataListener: the listener is stored before the delivery-time request
     * is sent.
     */
    public void deliveryTimeDataLListener(IDeliveryTimeListener iDeliveryTimeListener) {
        mIDeliveryTimeListener = iDeliveryTimeListener;
        deliveryTime();
    }

    private void deliveryTime() {
        NetWorkManager.getRequest().getDeliveryTimeList(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DeliveryTimeBean>>>() {
                    @Override
                    public void onNext(Response<List<DeliveryTimeBean>> listResponse) {
                        if (mIDeliveryTimeListener != null) {
                            mIDeliveryTimeListener.deliveryTimeListListener(Api.data(listResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // mActivity is cleared when its screen is destroyed, so it is checked
                        // before use.
                        if (mActivity != null) {
                            Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Both arguments are ignored. The "setActivity" flag is stored before
                        // LoginActivity is started from the stored Activity.
                        MMKVUtil.setBoolKv("setActivity", true);
                        if (mActivity != null) {
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    }
                });
    }

    private void confirmData() {
        NetWorkManager.getRequest().getConfirm(mShoppingBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<OrderConfirmBean>>() {
                    @Override
                    public void onNext(Response<OrderConfirmBean> orderConfirmBeanResponse) {
                        if (mIConfirmDataListener != null) {
                            mIConfirmDataListener.confirmListListener(orderConfirmBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mActivity != null) {
                            Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        if (mActivity != null) {
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    }
                });

    }

    /**
     * The instance is built by class initialization the first time getInstance touches this
     * holder.
     */
    private static class ConfirmGoodsApiHolder{
        private static final ConfirmGoodsApi CONFIRM_GOODS_API = new ConfirmGoodsApi();
    }
}
