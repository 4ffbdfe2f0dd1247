/*
 * Singleton that loads one order's details and cancels that order, reporting each result to a
 * listener. setApiData stores the activity and order number, then detailsListener or
 * cancelListener stores its listener and sends its request at once. On success the details
 * listener gets the bean and the cancel listener gets the response's success value; on error a
 * toast shows and the listener gets null or 0. When MyObserver calls setActivity, the
 * "setActivity" flag is set in MMKV and LoginActivity opens.
 */
package com.telvonia.locallife.api.me.details;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.cancel.CancelOrderBean;
import com.example.networklibrary.network.api.bean.me.details.MeGoodsDetailsBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;

public class MeGoodsDetailsApi {

    /**
     * These fields are read when the callbacks run, not when the request is sent, so a setApiData
     * or listener call made while a response is pending changes which activity and listener that
     * response uses.
     */
    private Activity mActivity;
    private String mOrderNumber;
    private IMeGoodsDetailsListener mIMeGoodsDetailsListener;
    private IMeCancelListener mIMeCancelListener;
    /**
     * 取消订单请求体
     */
    private CancelOrderBean mCancelOrderBean = new CancelOrderBean();

    /**
     * 单例模式
     */
    private static class MeGoodsDetailsApiHolder{
        /**
         * The JVM runs this initializer once, when the holder class first loads on the first
         * getInstance call.
         */
        private static final MeGoodsDetailsApi ME_GOODS_DETAILS_API = new MeGoodsDetailsApi();
    }

    private MeGoodsDetailsApi(){
    }

    public static MeGoodsDetailsApi getInstance(){
        return MeGoodsDetailsApiHolder.ME_GOODS_DETAILS_API;
    }

    /**
     * Returns this so a listener method can be chained; both requests read mOrderNumber, so call
     * this before each one.
     */
    public MeGoodsDetailsApi setApiData(Activity activity, String orderNumber){
        this.mActivity = activity;
        this.mOrderNumber = orderNumber;
        return this;
    }

    public void detailsListener(IMeGoodsDetailsListener listener){
        this.mIMeGoodsDetailsListener = listener;
        getDetails();
    }

    public void cancelListener(IMeCancelListener listener){
        this.mIMeCancelListener = listener;
        getCancel();
    }

    /**
     * mOrderNumber is read here, while the request is built, so the order sent is the one set at
     * call time.
     */
    private void getDetails(){
        NetWorkManager.getRequest()
                .getDetails(mOrderNumber)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<MeGoodsDetailsBean>>() {
                    @Override
                    public void onNext(Response<MeGoodsDetailsBean> meGoodsDetailsBeanResponse) {
                        if (mIMeGoodsDetailsListener != null) {
                            mIMeGoodsDetailsListener.getDetails(meGoodsDetailsBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // mActivity must be set; a null mActivity makes this toast line throw.
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                        // Null tells the listener the load failed, so its getDetails must accept a
                        // null bean.
                        if (mIMeGoodsDetailsListener != null) {
                            mIMeGoodsDetailsListener.getDetails(null);
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Sets the flag before starting LoginActivity from mActivity rather than
                        // from the activity argument.
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }

    private void getCancel(){
        // One request body object serves every cancel; its orderNumber is overwritten each time
        // before sending.
        mCancelOrderBean.orderNumber = mOrderNumber;
        NetWorkManager.getRequest()
                .cancelOrder(mCancelOrderBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {

                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIMeCancelListener != null) {
                            mIMeCancelListener.cancelOrderListener(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                        if (mIMeCancelListener != null) {
                            // Every error, whatever its cause, reaches the listener as 0.
                            mIMeCancelListener.cancelOrderListener(0);
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }
}
