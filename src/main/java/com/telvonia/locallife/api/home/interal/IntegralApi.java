package com.telvonia.locallife.api.home.interal;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.IntegralCreateBean;
import com.example.networklibrary.network.api.bean.home.IntegralDetailBean;
import com.example.networklibrary.network.api.bean.home.IntegralDonateBean;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.example.networklibrary.network.api.bean.home.IntegralIncomeBean;
import com.example.networklibrary.network.api.bean.home.IntegralInfoBean;
import com.example.networklibrary.network.api.bean.home.IntegralOrderBean;
import com.example.networklibrary.network.api.bean.home.IntegralTaskListBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

/**
 * Singleton that sends the points requests and reports each result to one registered listener per
 * request kind. Each listener setter stores the listener and starts its request at once, so
 * setApiData must be called first to supply the activity and the arguments.
 */
public class IntegralApi {

    private IIntegralListListener mIIntegralListListener;
    private IIntegralInfoListener mIIntegralInfoListener;
    private IIntegralDetailListener mIIntegralDetailListener;
    private IIntegralTaskListener mIIntegralTaskListener;
    private ISignInListener mISignInListener;
    private IIntegralCreateListener mIIntegralCreateListener;
    private IIntegralIncomeListener mIIntegralIncomeListener;
    private IIntegralOrderListener mIIntegralOrderListener;
    private IIntegralDonateListener mIIntegralDonateListener;

    /**
     * This field is read when a callback runs, not when the request starts. A later setApiData
     * call therefore changes the activity used by responses still in flight. It must be non-null
     * before any request, because onError builds its toast from it.
     */
    private Activity mActivity;
    /**
     * All request kinds share this array, and only index 0 is read. Its type depends on the
     * request: a Long for the goods list and detail, a String for the income and order lists, an
     * IntegralCreateBean for order creation and an IntegralDonateBean for donation. Account info,
     * the task list and sign-in do not read it. An empty array or a wrong type throws in the
     * caller before any request is sent.
     */
    private Object[] mParams;

    /**
     * Holder idiom: the instance is created on the first getInstance call. JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class PointApiApiHolder {
        private static final IntegralApi POINT_API = new IntegralApi();
    }

    private IntegralApi() {
    }

    public static IntegralApi getInstance() {
        return PointApiApiHolder.POINT_API;
    }

    /**
     * Replaces the activity and arguments for every later request on this singleton. Call it
     * before each listener setter whose request needs arguments. Returns this so a setter can be
     * chained.
     */
    public IntegralApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * 积分商品列表
     */
    public IntegralApi pointListListener(IIntegralListListener listListener) {
        // Only one listener per kind is kept, and registering again replaces it. A response that
        // arrives after the replacement goes to the newest listener. The request starts
        // immediately with the current mParams.
        mIIntegralListListener = listListener;
        pointListData();
        return this;
    }

    /**
     * 积分账户信息
     */
    public IntegralApi userIntegralInfoListener(IIntegralInfoListener listener) {
        mIIntegralInfoListener = listener;
        userIntegralInfoData();
        return this;
    }

    /**
     * 积分商品详情
     */
    public void pointDetailListener(IIntegralDetailListener listener) {
        mIIntegralDetailListener = listener;
        pointDetailData();
    }

    /**
     * 积分任务列表
     */
    public void pointTaskListener(IIntegralTaskListener listener) {
        mIIntegralTaskListener = listener;
        pointTaskData();
    }

    public void signInListener(ISignInListener listener) {
        mISignInListener = listener;
        signInData();
    }

    public void integralCreateListener(IIntegralCreateListener listener) {
        mIIntegralCreateListener = listener;
        integralCreateData();
    }

    public void integralIncomeListener(IIntegralIncomeListener listener) {
        mIIntegralIncomeListener = listener;
        integralIncomeData();
    }

    public void integralOrderListener(IIntegralOrderListener listener) {
        mIIntegralOrderListener = listener;
        integralOrderData();
    }

    public void integralDonateListener(IIntegralDonateListener listener) {
        mIIntegralDonateListener = listener;
        integralDonateData();
    }

    /**
     * 积分商品列表
     */
    private void pointListData() {
        // mParams[0] must be a Long here, and the cast runs before the request is built. For
        // example, setApiData(activity, 5L) works, while a plain 5 is boxed to Integer and the
        // cast throws ClassCastException.
        NetWorkManager.getRequest().getIntegralPointList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<IntegralGoodsHomeBean>>>() {

                    @Override
                    public void onNext(Response<List<IntegralGoodsHomeBean>> rspBean) {
                        // The null check runs when the response arrives. A listener replaced with
                        // null in the meantime makes the result go nowhere.
                        if (mIIntegralListListener != null)
                            mIIntegralListListener.integralListListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the toast. The toast uses the application
                        // context of whichever activity mActivity holds at that moment.
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // The arguments passed in are ignored. The base class always receives the
                    // current mActivity and LoginActivity.class.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 积分账户信息
     */
    private void userIntegralInfoData() {
        // This request takes no arguments, so mParams is not read and setApiData only needs to
        // supply the activity.
        NetWorkManager.getRequest().getUserIntegralInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<IntegralInfoBean>>() {

                    @Override
                    public void onNext(Response<IntegralInfoBean> rspBean) {
                        if (mIIntegralInfoListener != null)
                            mIIntegralInfoListener.userIntegralInfoListener(Api.dataBean(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * 积分商品详情
     */
    private void pointDetailData() {
        // Same rule as the goods list: mParams[0] must be a Long, not an Integer.
        NetWorkManager.getRequest().getIntegralPointInfo((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<IntegralDetailBean>> () {

                    @Override
                    public void onNext(Response<IntegralDetailBean> rspBean) {
                        if(mIIntegralDetailListener != null)
                            mIIntegralDetailListener.integralDetailListener(Api.dataBean(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分任务列表
     */
    private void pointTaskData() {
        // This request takes no arguments, so mParams is not read.
        NetWorkManager.getRequest().getIntegralTaskList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralTaskListBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralTaskListBean>> rspBean) {
                        if(mIIntegralTaskListener != null)
                            mIIntegralTaskListener.integralTaskListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分任务列表 --- 签到
     */
    private void signInData() {
        // This request takes no arguments, so mParams is not read.
        NetWorkManager.getRequest().signIn()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        // Sign-in, order creation and donation pass only the success flag and the
                        // message, not any response data. The listener decides how to report the
                        // outcome.
                        if(mISignInListener != null)
                            mISignInListener.signInListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 生成积分订单
     */
    private void integralCreateData() {
        // mParams[0] must be an IntegralCreateBean.
        NetWorkManager.getRequest().integralOrderCreate((IntegralCreateBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        if(mIIntegralCreateListener != null)
                            mIIntegralCreateListener.integralCreateListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分收入明细
     */
    private void integralIncomeData() {
        // mParams[0] must be a String here, unlike the Long used by the goods requests.
        NetWorkManager.getRequest().getIntegralDetailList((String)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralIncomeBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralIncomeBean>> rspBean) {
                        if(mIIntegralIncomeListener != null)
                            mIIntegralIncomeListener.integralIncomeListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分订单列表
     */
    private void integralOrderData() {
        // mParams[0] must be a String.
        NetWorkManager.getRequest().getIntegralOrderList((String)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralOrderBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralOrderBean>> rspBean) {
                        if(mIIntegralOrderListener != null)
                            mIIntegralOrderListener.integralOrderListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分捐赠
     */
    private void integralDonateData() {
        // mParams[0] must be an IntegralDonateBean.
        NetWorkManager.getRequest().integralDonate((IntegralDonateBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        if(mIIntegralDonateListener != null)
                            mIIntegralDonateListener.integralDonateListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }

                });
    }

}
