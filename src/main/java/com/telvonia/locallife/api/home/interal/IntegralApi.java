/*
 * Wraps nine integral requests of the shared network manager behind one lazily created singleton.
 * A caller stores an activity and arguments with setApiData, then calls one listener setter, which
 * stores the listener and starts the matching request at once. Each private request method copies
 * the activity and its listener into final locals and sets both fields to null. Where the endpoint
 * needs an argument, it reads mParams[0]; it then subscribes an anonymous MyObserver after the
 * result and scheduler transformers. Responses go to the captured listener, errors become a toast
 * on the captured activity's application context, and setActivity always passes that activity and
 * LoginActivity.class to the base observer.
 */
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

public class IntegralApi {

    /**
     * A listener field is non-null only between its setter and the start of its request, which
     * moves it into a local and sets the field back to null. Each request reads only its own
     * field, so setting one never affects another request.
     */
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
     * Each request takes this field when it starts and clears it, so a later setApiData call does
     * not change the activity used by responses still in flight. It must be non-null before any
     * request, because onError builds its toast from it.
     */
    private Activity mActivity;
    /**
     * No request clears this, so it keeps the values from the last setApiData call. Requests read
     * only index 0: a Long for the goods list and detail, a String for the income and order lists,
     * and an IntegralCreateBean or IntegralDonateBean for create and donate. The account info,
     * task list and sign-in requests ignore it.
     */
    private Object[] mParams;

    /**
     * The JVM initializes this nested class only on the first getInstance call, so the single
     * instance is created then and not when IntegralApi itself is loaded.
     */
    private static class PointApiApiHolder {
        private static final IntegralApi POINT_API = new IntegralApi();
    }

    private IntegralApi() {
    }

    /**
     * Always returns the same instance, so its fields are shared by every caller in the process.
     */
    public static IntegralApi getInstance() {
        return PointApiApiHolder.POINT_API;
    }

    /**
     * Replaces the activity and arguments on this singleton. The next request takes the activity
     * and releases it when it starts, so call this before each listener setter. Returns this so a
     * setter can be chained.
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
        // The request starts immediately with the current mParams. It takes this listener and
        // clears the field, so registering again does not redirect a response still in flight.
        mIIntegralListListener = listListener;
        pointListData();
        return this;
    }

    /**
     * 积分账户信息
     */
    public IntegralApi userIntegralInfoListener(IIntegralInfoListener listener) {
        // Needs no entry in mParams; only the activity from setApiData is used. It returns this
        // like pointListListener, but a setter chained onto it finds mActivity already cleared, so
        // call setApiData again first.
        mIIntegralInfoListener = listener;
        userIntegralInfoData();
        return this;
    }

    /**
     * 积分商品详情
     */
    public void pointDetailListener(IIntegralDetailListener listener) {
        // Starts the goods detail request with mParams[0] cast to Long; it returns nothing, so it
        // ends a chain.
        mIIntegralDetailListener = listener;
        pointDetailData();
    }

    /**
     * 积分任务列表
     */
    public void pointTaskListener(IIntegralTaskListener listener) {
        // The task list request takes no argument, so only the activity set by setApiData matters.
        mIIntegralTaskListener = listener;
        pointTaskData();
    }

    /**
     * The sign-in request takes no argument; its listener gets the response's success flag and
     * message instead of a data object.
     */
    public void signInListener(ISignInListener listener) {
        mISignInListener = listener;
        signInData();
    }

    /**
     * mParams[0] must be an IntegralCreateBean, or the cast throws in the calling thread before
     * the request method is called.
     */
    public void integralCreateListener(IIntegralCreateListener listener) {
        mIIntegralCreateListener = listener;
        integralCreateData();
    }

    /**
     * mParams[0] must be a String, passed unchanged to the income list endpoint.
     */
    public void integralIncomeListener(IIntegralIncomeListener listener) {
        mIIntegralIncomeListener = listener;
        integralIncomeData();
    }

    /**
     * Same contract as the income request: a String in mParams[0], passed unchanged to the order
     * list endpoint.
     */
    public void integralOrderListener(IIntegralOrderListener listener) {
        mIIntegralOrderListener = listener;
        integralOrderData();
    }

    /**
     * mParams[0] must be an IntegralDonateBean; as with create and sign-in, the listener gets only
     * the success flag and message.
     */
    public void integralDonateListener(IIntegralDonateListener listener) {
        mIIntegralDonateListener = listener;
        integralDonateData();
    }

    /**
     * 积分商品列表
     */
    private void pointListData() {
        // The observer runs after this method returns, so it uses locals rather than fields that
        // the next setApiData or setter call overwrites. The fields are cleared before the cast
        // below, so an empty mParams or a first element that is not a Long throws with both fields
        // already null and getIntegralPointList never called.
        final Activity host = mActivity;
        final IIntegralListListener listener = mIIntegralListListener;
        mActivity = null;
        mIIntegralListListener = null;
        // For example, setApiData(activity, 5L) followed by pointListListener(listener) sends the
        // Long 5 here. The result transformer is composed before the scheduler transformer, and
        // only then is the observer subscribed.
        NetWorkManager.getRequest().getIntegralPointList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<IntegralGoodsHomeBean>>>() {

                    @Override
                    public void onNext(Response<List<IntegralGoodsHomeBean>> rspBean) {
                        // The listener is the one taken when the request started. A null one makes
                        // the result go nowhere.
                        if (listener != null)
                            listener.integralListListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the toast. The toast uses the application
                        // context of the activity taken when the request started.
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // The arguments passed in are ignored. The base class always receives the
                    // activity taken when the request started and LoginActivity.class.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * 积分账户信息
     */
    private void userIntegralInfoData() {
        // No argument is read, so the content of mParams does not matter here; the activity and
        // listener are captured and cleared as in pointListData.
        final Activity host = mActivity;
        final IIntegralInfoListener listener = mIIntegralInfoListener;
        mActivity = null;
        mIIntegralInfoListener = null;
        NetWorkManager.getRequest().getUserIntegralInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<IntegralInfoBean>>() {

                    @Override
                    public void onNext(Response<IntegralInfoBean> rspBean) {
                        // Unlike the list requests, a response whose data is null never reaches
                        // the listener, and nothing else is shown to the user on this path.
                        if (listener != null && rspBean.getData() != null)
                            listener.userIntegralInfoListener(Api.dataBean(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * 积分商品详情
     */
    private void pointDetailData() {
        final Activity host = mActivity;
        final IIntegralDetailListener listener = mIIntegralDetailListener;
        mActivity = null;
        mIIntegralDetailListener = null;
        // Reads the same Long slot as the goods list; the cast runs after the fields are cleared.
        NetWorkManager.getRequest().getIntegralPointInfo((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<IntegralDetailBean>> () {

                    @Override
                    public void onNext(Response<IntegralDetailBean> rspBean) {
                        // A null payload is dropped here, so the caller is not called back.
                        if(listener != null && rspBean.getData() != null)
                            listener.integralDetailListener(Api.dataBean(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分任务列表
     */
    private void pointTaskData() {
        final Activity host = mActivity;
        final IIntegralTaskListener listener = mIIntegralTaskListener;
        mActivity = null;
        mIIntegralTaskListener = null;
        // Takes no argument; the list data goes to the listener without a null check, as in the
        // goods list.
        NetWorkManager.getRequest().getIntegralTaskList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralTaskListBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralTaskListBean>> rspBean) {
                        if(listener != null)
                            listener.integralTaskListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分任务列表 --- 签到
     */
    private void signInData() {
        final Activity host = mActivity;
        final ISignInListener listener = mISignInListener;
        mActivity = null;
        mISignInListener = null;
        // The response type carries no payload, so onNext below reports only the success flag and
        // message.
        NetWorkManager.getRequest().signIn()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        // Both values come straight from the response; this observer does not
                        // inspect the flag itself.
                        if(listener != null)
                            listener.signInListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 生成积分订单
     */
    private void integralCreateData() {
        final Activity host = mActivity;
        final IIntegralCreateListener listener = mIIntegralCreateListener;
        mActivity = null;
        mIIntegralCreateListener = null;
        // The IntegralCreateBean in mParams[0] is passed as the request's single argument.
        NetWorkManager.getRequest().integralOrderCreate((IntegralCreateBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        // As with sign-in, only the flag and message reach the caller.
                        if(listener != null)
                            listener.integralCreateListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分收入明细
     */
    private void integralIncomeData() {
        final Activity host = mActivity;
        final IIntegralIncomeListener listener = mIIntegralIncomeListener;
        mActivity = null;
        mIIntegralIncomeListener = null;
        // The cast to String runs after the fields are cleared, so a wrong type throws with them
        // already null.
        NetWorkManager.getRequest().getIntegralDetailList((String)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralIncomeBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralIncomeBean>> rspBean) {
                        if(listener != null)
                            listener.integralIncomeListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分订单列表
     */
    private void integralOrderData() {
        final Activity host = mActivity;
        final IIntegralOrderListener listener = mIIntegralOrderListener;
        mActivity = null;
        mIIntegralOrderListener = null;
        // Reads mParams[0] as a String, the same slot and type as the income list request.
        NetWorkManager.getRequest().getIntegralOrderList((String)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<List<IntegralOrderBean>>> () {

                    @Override
                    public void onNext(Response<List<IntegralOrderBean>> rspBean) {
                        if(listener != null)
                            listener.integralOrderListener(Api.data(rspBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

    /**
     * 积分捐赠
     */
    private void integralDonateData() {
        final Activity host = mActivity;
        final IIntegralDonateListener listener = mIIntegralDonateListener;
        mActivity = null;
        mIIntegralDonateListener = null;
        // The IntegralDonateBean in mParams[0] is the only input to this request.
        NetWorkManager.getRequest().integralDonate((IntegralDonateBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver <Response<CommonEmptyData>> (){

                    @Override
                    public void onNext(Response<CommonEmptyData> rspBean) {
                        if(listener != null)
                            listener.integralDonateListener(rspBean.getSuccess(),rspBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        super.setActivity(host, LoginActivity.class);
                    }

                });
    }

}
