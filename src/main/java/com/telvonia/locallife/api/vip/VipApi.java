/*
 * VipApi is a singleton that sends the member account, recharge, followed-shop and booking
 * requests and passes each result to a one-shot listener. A caller first stores an activity and
 * positional arguments with setApiData, then calls one listener setter. That setter stores the
 * listener, then builds and subscribes the matching request before returning. Each request copies
 * the activity and its listener into locals, clears both fields, and only then casts params[0]
 * where it needs an argument; from then on the observer uses only the copies. Seven requests apply
 * the result transformer, while cancleBookService, cancleFollow and queryTime subscribe to the raw
 * response bean.
 */
package com.telvonia.locallife.api.vip;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.Vip.BalanceBean;
import com.example.networklibrary.network.api.bean.me.Vip.BookServiceBean;
import com.example.networklibrary.network.api.bean.me.Vip.BussinessTypeBean;
import com.example.networklibrary.network.api.bean.me.Vip.CancleFollowShopResultBean;
import com.example.networklibrary.network.api.bean.me.Vip.ChargeRecordBean;
import com.example.networklibrary.network.api.bean.me.Vip.FollowShopBean;
import com.example.networklibrary.network.api.bean.me.Vip.ReChargeResultBean;
import com.example.networklibrary.network.api.bean.me.Vip.RechargeBean;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

public class VipApi {

    /**
     * This holds the activity only from setApiData until the next request. That request copies it
     * into its observer and sets this field to null.
     */
    private Activity mActivity;
    /**
     * Unlike mActivity, this is never cleared by a request. It keeps the arguments from the latest
     * setApiData call until the next one replaces them.
     */
    private Object[] mParams;
    /**
     * These are package-private listener slots, one per request. Each setter fills its slot, and
     * the request it starts empties the slot again before the setter returns.
     */
    IAccountListener mIAccountListener;
    IChargeResultListener mIChargeResultListener;
    IChargeCallBack mIChargeCallBack;
    IChargeRecordListener mIChargeRecordListener;
    IBussinessTypeListener mIBussinessTypeListener;
    IFollowShopListener mIFollowShopListener;
    ICancleFollowShopListener mICancleFollowShopListener;
    IShowTimeListener mIShowTimeListener;
    IShowBookServiceListListener mIShowBookServiceListListener;
    ICancleBookServiceListener mICancleBookServiceListener;

    //1.构造函数私有化
    private VipApi() {
    }

    /**
     * The single instance is created when getInstance first loads this holder class.
     */
    private static class VipApiHolder {
        private static final VipApi HOME_API = new VipApi();
    }

    //2.通过静态方法返回单例对象
    public static VipApi getInstance() {
        return VipApiHolder.HOME_API;
    }

    /**
     * params is stored as given and read by position. Requests that send an id cast params[0] to
     * String, and charge casts it to RechargeBean. A missing, null or wrongly typed first argument
     * throws while the request is being built. queryAccount, queryBussinessType and queryTime read
     * no params, but they still need a non-null mActivity for the error toast. Each request takes
     * the activity and clears it, so call this before every request.
     */
    public VipApi setApiData(Activity mActivity, Object... params) {
        this.mActivity = mActivity;
        this.mParams = params;
        return this;
    }

    /**
     * Each setter stores the listener and starts its request immediately. The request takes the
     * listener and clears the field, so calling the same setter again sends another request, and
     * each response reaches the listener set for its own request.
     */
    public void setIAccountListener(IAccountListener mIAccountListener) {
        this.mIAccountListener = mIAccountListener;
        queryAccount();
    }

    public void setIChargeResultListener(IChargeResultListener mIChargeResultListener) {
        this.mIChargeResultListener = mIChargeResultListener;
        charge();
    }

    public void setIChargeCallBack(IChargeCallBack mIChargeCallBack) {
        this.mIChargeCallBack = mIChargeCallBack;
        chargeCallBack();
    }

    public void setIBussinessTypeListener(IBussinessTypeListener mIBussinessTypeListener) {
        this.mIBussinessTypeListener = mIBussinessTypeListener;
        queryBussinessType();
    }

    public void setIFollowShopListener(IFollowShopListener mIFollowShopListener) {
        this.mIFollowShopListener = mIFollowShopListener;
        queryFollowShop();
    }

    public void setICancleFollowShopListener(ICancleFollowShopListener mICancleFollowShopListener) {
        this.mICancleFollowShopListener = mICancleFollowShopListener;
        cancleFollow();
    }

    public void setIShowTimeListener(IShowTimeListener mIShowTimeListener) {
        this.mIShowTimeListener = mIShowTimeListener;
        queryTime();
    }

    public void setIShowBookServiceListListener(IShowBookServiceListListener mIShowBookServiceListListener) {
        this.mIShowBookServiceListListener = mIShowBookServiceListListener;
        queryServiceList();
    }

    public void setICancleBookServiceListener(ICancleBookServiceListener mICancleBookServiceListener) {
        this.mICancleBookServiceListener = mICancleBookServiceListener;
        cancleBookService();
    }

    /**
     * This sends the booking cancellation with params[0] cast to a String id. Because no result
     * transformer is applied, onNext receives the raw CancleFollowShopResultBean, and only its
     * data goes to the listener.
     */
    private void cancleBookService() {
        // The copies are taken before the fields are cleared. This lets the observer keep this
        // request's activity and listener after the next setApiData or setter call reuses the
        // singleton.
        final Activity host = mActivity;
        final ICancleBookServiceListener listener = mICancleBookServiceListener;
        // Both fields are cleared before params[0] is cast. A missing argument or a failed cast
        // therefore still leaves them null.
        mActivity = null;
        mICancleBookServiceListener = null;
        // The request is built with the current mParams, so the arguments are bound at this
        // moment, unlike the activity, which the observer holds as a copy.
        NetWorkManager.getRequest()
                .cancleBookService((String) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<CancleFollowShopResultBean>() {
                    @Override
                    public void onNext(CancleFollowShopResultBean response) {
                        // The listener is the one stored when the request was sent; a null
                        // listener drops the result.
                        if (listener != null) {
                            listener.showResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast uses the activity stored when the request was sent, even if
                        // a later setApiData call stored another.
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        // Both arguments are ignored. The superclass gets the host copied when the
                        // request was sent, with LoginActivity as the target class.
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This fetches the booking list for the String id in params[0]. The list passes through the
     * result transformer and then through Api.data before the listener sees it.
     */
    private void queryServiceList() {
        final Activity host = mActivity;
        final IShowBookServiceListListener listener = mIShowBookServiceListListener;
        mActivity = null;
        mIShowBookServiceListListener = null;
        NetWorkManager.getRequest()
                .queryBookServiceList((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<BookServiceBean>>>() {
                    @Override
                    public void onNext(Response<List<BookServiceBean>> response) {
                        // A null listener, as when the setter was given null, drops the list
                        // without any other effect.
                        if (listener != null) {
                            listener.showList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in cancleBookService, the toast uses the copied host, not whatever
                        // mActivity holds now.
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This reads no params. queryWeek is subscribed without the result transformer, so the whole
     * BookDateBean goes to the listener.
     */
    private void queryTime() {
        final Activity host = mActivity;
        final IShowTimeListener listener = mIShowTimeListener;
        mActivity = null;
        mIShowTimeListener = null;
        //预约时间详情
        NetWorkManager.getRequest()
                .queryWeek()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<BookDateBean>() {
                    @Override
                    public void onNext(BookDateBean response) {
                        //请求成功
                        if (listener != null) {
                            // The bean is passed on as received, with no getData step and no
                            // Api.data.
                            listener.showTime(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This follows the same steps as cancleBookService, but calls cancleFollowShop with the String
     * id in params[0]. The listener gets the bean's data as Object.
     */
    private void cancleFollow() {
        final Activity host = mActivity;
        final ICancleFollowShopListener listener = mICancleFollowShopListener;
        mActivity = null;
        mICancleFollowShopListener = null;
        NetWorkManager.getRequest()
                .cancleFollowShop((String) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<CancleFollowShopResultBean>() {
                    @Override
                    public void onNext(CancleFollowShopResultBean response) {
                        if (listener != null) {
                            // getData is read from the raw bean here, because no result
                            // transformer unwraps it first.
                            listener.showResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });

    }

    /**
     * This fetches the followed shops for the String in params[0] and wraps the list with Api.data
     * before handing it over.
     */
    private void queryFollowShop() {
        final Activity host = mActivity;
        final IFollowShopListener listener = mIFollowShopListener;
        mActivity = null;
        mIFollowShopListener = null;
        NetWorkManager.getRequest()
                .queryFollowShop((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<FollowShopBean>>>() {
                    @Override
                    public void onNext(Response<List<FollowShopBean>> response) {
                        if (listener != null) {
                            listener.showFollowShopList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This takes no params, so setApiData can be given the activity alone.
     */
    private void queryBussinessType() {
        final Activity host = mActivity;
        final IBussinessTypeListener listener = mIBussinessTypeListener;
        mActivity = null;
        mIBussinessTypeListener = null;
        NetWorkManager.getRequest()
                .queryBussinessType()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<BussinessTypeBean>>>() {
                    @Override
                    public void onNext(Response<List<BussinessTypeBean>> response) {
                        if (listener != null) {
                            // Unlike the other list queries, the type list goes to the listener
                            // straight from getData, without Api.data.
                            listener.showType(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This reports a recharge back to the server with params[0] cast to a String.
     */
    private void chargeCallBack() {
        final Activity host = mActivity;
        final IChargeCallBack listener = mIChargeCallBack;
        mActivity = null;
        mIChargeCallBack = null;
        NetWorkManager.getRequest()
                .chargeVipResultCallBack((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        if (listener != null) {
                            // The listener receives the response message. The response data, typed
                            // Object, is never read.
                            listener.showResult(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This setter is declared apart from the others but follows the same store-then-request order.
     * queryRecord reads params[0] as a String, so setApiData must supply one first.
     */
    public void setIChargeRecordListener(IChargeRecordListener mIChargeRecordListener) {
        this.mIChargeRecordListener = mIChargeRecordListener;
        queryRecord();
    }

    /**
     * This fetches the recharge records for params[0]. The result transformer and Api.data are
     * both applied before the listener sees the list.
     */
    private void queryRecord() {
        final Activity host = mActivity;
        final IChargeRecordListener listener = mIChargeRecordListener;
        mActivity = null;
        mIChargeRecordListener = null;
        NetWorkManager.getRequest()
                .queryChargeRecord((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ChargeRecordBean>>>() {
                    @Override
                    public void onNext(Response<List<ChargeRecordBean>> response) {
                        if (listener != null) {
                            // A null listener drops the records. Otherwise the list reaches the
                            // listener captured when the request was sent.
                            listener.showRecord(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This is the only request whose first argument must be a RechargeBean rather than a String. A
     * String id left over from an earlier setApiData call would fail the cast.
     */
    private void charge() {
        final Activity host = mActivity;
        final IChargeResultListener listener = mIChargeResultListener;
        // Clearing comes before the RechargeBean cast, so a failed cast still leaves no stale
        // activity or listener behind.
        mActivity = null;
        mIChargeResultListener = null;
        NetWorkManager.getRequest()
                .chargeVip((RechargeBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ReChargeResultBean>>() {
                    @Override
                    public void onNext(Response<ReChargeResultBean> response) {
                        if (listener != null) {
                            // The listener receives the ReChargeResultBean that the result
                            // transformer left in the response data.
                            listener.showResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * This reads no params and sends queryVipAccount with the result transformer. A non-null
     * activity is still needed, because the error toast uses it.
     */
    private void queryAccount() {
        final Activity host = mActivity;
        final IAccountListener listener = mIAccountListener;
        mActivity = null;
        mIAccountListener = null;
        NetWorkManager.getRequest()
                .queryVipAccount()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<BalanceBean>>() {
                    @Override
                    public void onNext(Response<BalanceBean> response) {
                        if (listener != null) {
                            // Only the data part of the response, the BalanceBean, reaches the
                            // listener.
                            listener.showAccount(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the request fails, no listener is called. The message appears only as
                        // a toast on the copied host.
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

}
