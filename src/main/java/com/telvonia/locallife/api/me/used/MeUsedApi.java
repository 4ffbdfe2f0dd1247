/*
 * Runs four second-hand goods requests through one singleton: it requests a refund, agrees to a
 * refund, fetches the user's wallet and lists the user's idle-goods orders by status. setApiData
 * stores an activity and positional arguments. Each listener method saves its callback in its own
 * field and starts its request at once. Responses go to that field's listener as read when they
 * arrive. Errors show a toast, the wallet request also reports null, and the login redirect opens
 * LoginActivity.
 */
package com.telvonia.locallife.api.me.used;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.used.MeUsedBean;
import com.example.networklibrary.network.api.bean.me.used.MeUsedIncomeBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * 一发布一闲置  GET
 */
public class MeUsedApi {
    /**
     * Read by every callback when it fires, for toasts and for starting LoginActivity; each
     * setApiData call replaces it.
     */
    private Activity mActivity;
    /**
     * Only index 0 is read: a String for both refund requests or an Integer status for the order
     * list, while the wallet request ignores it.
     */
    private Object[] mParams;

    /**
     * There are four listener slots, one per request, and each keeps its value afterwards, so
     * later responses of that type reach it.
     */
    private IUsedListener mIUsedListener;
    private IUsedIncomeListener mIUsedIncomeListener;
    private IUsedGoodsRefundListener mIUsedGoodsRefundListener;
    private IUsedAgreeListener mIUsedAgreeListener;

    private MeUsedApi() {

    }

    /**
     * The holder class is initialised on the first call here, which creates the single instance.
     */
    public static MeUsedApi getInstance() {
        return MeUsedApiHolder.ME_USED_API;
    }

    /**
     * Returns this for chaining; both values stay until the next call, whoever makes it.
     */
    public MeUsedApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Needs a String at params index 0; a wrong type throws ClassCastException before the request
     * starts, and empty params throw ArrayIndexOutOfBoundsException.
     */
    public void usedAgreeListener(IUsedAgreeListener agreeListener) {
        mIUsedAgreeListener = agreeListener;
        getUsedAgree();
    }

    /**
     * Same precondition as the agree request: a String at params index 0.
     */
    public void usedGoodsRefundListener(IUsedGoodsRefundListener goodsRefundListener) {
        mIUsedGoodsRefundListener = goodsRefundListener;
        getUsedGoodsRefund();
    }

    /**
     * Needs only the activity from setApiData, because this request reads no params.
     */
    public void usedIncomeListener(IUsedIncomeListener incomeListener) {
        mIUsedIncomeListener = incomeListener;
        getUsedIncome();
    }

    /**
     * Needs an Integer at index 0: a literal such as 2 boxes to Integer and passes the cast, while
     * 2L boxes to Long and fails it.
     */
    public void usedListListener(IUsedListener Listener) {
        mIUsedListener = Listener;
        getUsedList();
    }

    //一件退款
    private void getUsedGoodsRefund() {
        NetWorkManager.getRequest().usedGoodsRefund((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIUsedGoodsRefundListener != null) {
                            // The reply body is CommonEmptyData, so the listener receives the int
                            // from getSuccess.
                            mIUsedGoodsRefundListener.usedGoodsRefund(commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }


    //一件退款，商家同意
    private void getUsedAgree() {
        // Same argument and reply shape as the refund request, but it is sent to the agree call
        // and delivered to the agree listener.
        NetWorkManager.getRequest().agreeUsedGoodsRefund((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIUsedAgreeListener != null) {
                            mIUsedAgreeListener.agreeUsedGoodsRefund(commonEmptyDataResponse.getSuccess());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }


    //获取当前登录用户的钱包信息
    private void getUsedIncome() {

        // This request takes no arguments, so mParams is not read.
        NetWorkManager.getRequest().getUsedGoodsWallet()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<MeUsedIncomeBean>>() {
                    @Override
                    public void onNext(Response<MeUsedIncomeBean> meUsedIncomeBeanResponse) {
                        if (mIUsedIncomeListener != null) {
                            mIUsedIncomeListener.usedIncome(meUsedIncomeBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The listener is called with null before the toast, so usedIncome
                        // implementations must accept a null bean; the other three requests here
                        // do not notify their listener on error.
                        if (mIUsedIncomeListener != null){
                            mIUsedIncomeListener.usedIncome(null);
                        }
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    //根据 出售状态 状态 查询当前登录用户的闲置订单信息
    private void getUsedList() {
        NetWorkManager.getRequest().getUsedGoodsOrderList((Integer) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeUsedBean>>>() {
                    @Override
                    public void onNext(Response<List<MeUsedBean>> getUsedListBeanResponse) {
                        if (mIUsedListener != null){
                            // getData passes through Api.data before delivery, as in the lease and
                            // order lists.
                            mIUsedListener.usedGoodsOrderList(Api.data(getUsedListBeanResponse.getData()));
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
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    /**
     * The instance is created when this class is first initialised, and only getInstance touches
     * it.
     */
    private static class MeUsedApiHolder {
        private static final MeUsedApi ME_USED_API = new MeUsedApi();
    }
}
