/*
 * Sends order requests (creating a regular, used goods or lease order, starting a payment and
 * querying a payment result) and hands each response to the matching listener. One shared instance
 * holds the activity and the four request beans from setApiData, plus the order number from
 * setOrderNumber. Each listener setter stores its listener and sends its request at once, so these
 * inputs must be set first. Every request uses the same observer pattern: data goes to the
 * listener and errors show a toast. The three create requests also pass null to their listener on
 * error, and setActivity sets a stored flag and opens the login screen.
 */
package com.telvonia.locallife.api.post.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.add.LeaseAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;
import com.example.networklibrary.network.api.bean.post.add.UsedAddBean;
import com.example.networklibrary.network.api.bean.post.pay.OrderPayBean;
import com.example.networklibrary.network.api.bean.post.pay.PayReturnBean;
import com.example.networklibrary.network.api.bean.post.pay.QueryPayResultBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;

public class OrderAddApi {


    private OrderAddApi() {
    }

    /**
     * Order number read only by queryResult; it keeps the value from the last setOrderNumber call
     * until that setter is called again.
     */
    private String orderNumber;

    /**
     * Chainable setter; it must run before setResultListener, because the query reads this field
     * when it is sent.
     */
    public OrderAddApi setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }


    /**
     * Returns the one shared instance, so every caller shares and overwrites its inputs and
     * listeners.
     */
    public static OrderAddApi getInstance() {
        return OrderAddApiHolder.ORDER_ADD_API;
    }

    /**
     * Loaded on the first getInstance call, which yields a single, lazily built instance.
     */
    private static class OrderAddApiHolder {
        private final static OrderAddApi ORDER_ADD_API = new OrderAddApi();
    }

    private Activity mActivity;
    private OrderAddBean mOrderAddBean;
    private UsedAddBean mUsedAddBean;
    private OrderPayBean mOrderPayBean;
    private LeaseAddBean mLeaseAddBean;


    private IOrderAddListener mOrderAddListener;
    private IUsedAddListener mIUsedAddListener;
    private ILeaseAddListener mILeaseAddListener;
    private IOrderPayListener mIOrderPayListener;
    private IPayReultListener mIPayReultListener;


    /**
     * Stores the activity and all four beans at once. Each request reads only its own bean, so a
     * lease order needs only leaseAddBean and the others may be null. Returns this for chaining.
     */
    public OrderAddApi setApiData(Activity activity,
                                  OrderAddBean orderAddBean,
                                  UsedAddBean usedAddBean,
                                  OrderPayBean orderPayBean,
                                  LeaseAddBean leaseAddBean) {

        this.mActivity = activity;

        this.mOrderAddBean = orderAddBean;
        this.mUsedAddBean = usedAddBean;
        this.mLeaseAddBean = leaseAddBean;
        this.mOrderPayBean = orderPayBean;


        return this;
    }


    /**
     * Stores the listener, then sends the order request with the stored bean. The listener field
     * is read again when the response arrives, so replacing it before then sends the result to the
     * new listener.
     */
    public void setOrderAddListener(IOrderAddListener orderAddListener) {
        this.mOrderAddListener = orderAddListener;
        orderAdd();
    }

    public void setUsedAddListener(IUsedAddListener usedAddListener) {
        this.mIUsedAddListener = usedAddListener;
        usedAdd();
    }

    public void setLeaseAddListener(ILeaseAddListener leaseAddListener) {
        this.mILeaseAddListener = leaseAddListener;
        leaseAdd();
    }

    /**
     * Stores the listener and sends the pay request built from the stored pay bean.
     */
    public void toOrderPayListener(IOrderPayListener orderPayListener) {
        this.mIOrderPayListener = orderPayListener;
        toOrderPay();
    }

    /**
     * Stores the listener and queries the payment result for the stored order number.
     */
    public void setResultListener(IPayReultListener payReultListener) {
        this.mIPayReultListener = payReultListener;
        queryResult();
    }


    private void queryResult() {
        NetWorkManager.getRequest().queryPayResult(orderNumber)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<QueryPayResultBean>>() {
                    @Override
                    public void onNext(Response<QueryPayResultBean> response) {

                        // With no listener set, the result is dropped; unlike the create requests,
                        // errors never reach this listener.
                        if (mIPayReultListener != null) {
                            mIPayReultListener.queryPayResult(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);


                        // Needs the activity from setApiData, since its application context shows
                        // the error message.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Replaces the base behaviour and ignores both arguments. It stores true under
                    // the setActivity key through MMKVUtil, then opens the login screen from the
                    // stored activity.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // The flag is written before the login activity starts, so it is already
                        // stored when that screen opens.
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * Sends the stored pay bean and passes the returned payment data to the pay listener; on
     * failure only the toast appears.
     */
    private void toOrderPay() {
        NetWorkManager.getRequest().toOrderPay(mOrderPayBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<PayReturnBean>>() {
                    @Override
                    public void onNext(Response<PayReturnBean> response) {

                        if (mIOrderPayListener != null) {
                            mIOrderPayListener.toOrderPay(response.getData());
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
     * Creates a regular order from mOrderAddBean; both success and failure reach the listener,
     * failure as null.
     */
    private void orderAdd() {
        NetWorkManager.getRequest().orderAdd(mOrderAddBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<OrderAddResultBean>>() {
                    @Override
                    public void onNext(Response<OrderAddResultBean> response) {

                        if (mOrderAddListener != null) {
                            mOrderAddListener.orderAddListener(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Passing null tells the listener that the request failed, so every
                        // listener implementation must handle a null result.
                        if (mOrderAddListener != null) {
                            mOrderAddListener.orderAddListener(null);
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }

    /**
     * Creates a used goods order from mUsedAddBean, reporting success and failure the same way as
     * orderAdd.
     */
    private void usedAdd() {


        NetWorkManager.getRequest().addUsedGoodsOrder(mUsedAddBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<OrderAddResultBean>>() {
                    @Override
                    public void onNext(Response<OrderAddResultBean> response) {

                        if (mIUsedAddListener != null) {
                            mIUsedAddListener.usedAddListener(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (mIUsedAddListener != null) {
                            mIUsedAddListener.usedAddListener(null);
                        }
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * Creates a lease order from mLeaseAddBean, again passing null to the listener on failure.
     */
    private void leaseAdd() {


        NetWorkManager.getRequest().addLeaseGoodsOrder(mLeaseAddBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<OrderAddResultBean>>() {
                    @Override
                    public void onNext(Response<OrderAddResultBean> response) {

                        if (mILeaseAddListener != null) {
                            mILeaseAddListener.leaseAddListener(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (mILeaseAddListener != null) {
                            mILeaseAddListener.leaseAddListener(null);
                        }
                    }

                    // Same login redirect as the other requests: set the flag, then start
                    // LoginActivity from the stored activity.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }


}
