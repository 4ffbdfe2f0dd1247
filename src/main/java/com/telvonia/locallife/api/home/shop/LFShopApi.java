/*
 * Sends shop-related network requests from a single shared instance and hands each reply to a
 * one-shot callback. A caller first stores an activity and positional arguments with setApiData,
 * then calls one of the listener setters, which saves the callback and at once builds and
 * subscribes the matching request from NetWorkManager. Every request method except queryShopGrid
 * reads its arguments from mParams by index and cast, and every one copies the activity and
 * callback into finals and clears both fields before subscribing. Replies go to the copied
 * callback in onNext; errors show a toast on the copied activity's application context. Every
 * observer also overrides setActivity to give its base class that activity and LoginActivity.
 */
package com.telvonia.locallife.api.home.shop;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.ShopListBean;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.example.networklibrary.network.api.bean.shop.BookTimeBean;
import com.example.networklibrary.network.api.bean.shop.CommentBean;
import com.example.networklibrary.network.api.bean.shop.CouponStatusBean;
import com.example.networklibrary.network.api.bean.shop.InsertAboutBean;
import com.example.networklibrary.network.api.bean.shop.RecieveResultBean;
import com.example.networklibrary.network.api.bean.shop.ReplyCommentBean;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.example.networklibrary.network.api.bean.shop.ShopGridBean;
import com.example.networklibrary.network.api.bean.shop.ShopProjectDeatilBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName LFShopApi
 * @Description Api请求 之  本地服务
 */
public class LFShopApi {
    /**
     * Callback for queryFirst. It is kept apart from mILFShopListListener, although both use the
     * same interface and the same queryLFShopList request.
     */
    private ILFShopListListener mFirstListener;
    private ICouponRecieveResult mICouponRecieveResult;
    private IShopProjectDetailListener mIShopProjectDetailListener;
    private IShopFollowListener mIShopFollowListener;
    private IInsertAboutListener mIInsertAboutListener;
    private IShopCouponListListener mIShopCouponListListener;
    private IQueryShopBookTimeListener mIQueryShopBookTimeListener;
    private IQueryShopBookCountListener mIQueryShopBookCountListener;
    private IShopDeatilListener mIShopDeatilListener;
    private ILFShopListListener mILFShopListListener;
    private IShopGridListener mIShopGridListener;
    /**
     * Each request copies this for its error toast and its setActivity override. After that it
     * stays null until setApiData runs again.
     */
    private Activity mActivity;
    /**
     * Can be set from outside, but queryComment only uses the value that setICommentListListener
     * has just stored, and it clears that value before sending.
     */
    public ICommentListListener mICommentListListener;
    public IShowReplyResultListener mIShowReplyResultListener;
    /**
     * Positional arguments for the next request, stored as the very array passed to setApiData.
     * Requests read it but never clear it, so a setter called without a new setApiData reuses the
     * old arguments. For example, after setApiData(a, "42") and setIShopDeatilListener, a bare
     * setIShopCouponListListener casts "42" to HashMap and throws ClassCastException.
     */
    private Object[] mParams;

    /**
     * Private, so the instance in LFShopApiHolder is the only one and all screens share its
     * fields.
     */
    private LFShopApi() {}

    /**
     * Returns the same object on every call. A setApiData from one screen followed by a setter
     * from another therefore sends the first screen's data and activity with the second screen's
     * callback.
     */
    public static LFShopApi getInstance() {
        return LFShopApiHolder.NOTICE_API;
    }

    /**
     * Holder idiom: the JVM creates NOTICE_API when this class is first initialised, which happens
     * on the first getInstance call. Class initialisation runs once, even across threads.
     */
    private static class LFShopApiHolder {
        private static final LFShopApi NOTICE_API = new LFShopApi();
    }

    /**
     * Call this right before each listener setter. The setter fires its request at once and reads
     * mParams and mActivity at that moment; the request then clears mActivity. Called with no
     * data, mParams is an empty array, so any query that reads index 0 throws
     * ArrayIndexOutOfBoundsException. Never called, mParams is null and the query throws
     * NullPointerException.
     */
    public LFShopApi setApiData(Activity activity, Object... data) {
        this.mActivity = activity;
        // The varargs array is stored as the same reference. If the caller passes its own Object[]
        // and changes it before calling the setter, the request sees the change.
        mParams = data;
        // Returning this allows chaining, for example setApiData(activity,
        // "42").setIShopDeatilListener(listener).
        return this;
    }

    /**
     * Each setter stores its listener and sends the request immediately. A null listener still
     * sends it, and the result is then dropped. The request takes the listener and clears the
     * field, so every query reports to the listener that was set when it was sent.
     */
    public void setIShopGridListener(IShopGridListener listener) {
        mIShopGridListener = listener;
        queryShopGrid();
    }

    /**
     * Needs a HashMap at index 0. It sends the same request as setFirstListener but keeps its
     * callback in a separate field.
     */
    public void setILFShopListListener(ILFShopListListener listener) {
        mILFShopListListener = listener;
        queryShopTypeList();
    }

    /**
     * Needs a HashMap at index 0 of mParams, which is sent to queryLFShopList.
     */
    public void setFirstListener(ILFShopListListener listener) {
        mFirstListener = listener;
        queryFirst();
    }

    /**
     * Needs a String at index 0. Any other type throws ClassCastException while the request is
     * being built, inside this call.
     */
    public void setIShopDeatilListener(IShopDeatilListener listener) {
        mIShopDeatilListener = listener;
        queryShopDeatil();
    }

    /**
     * Needs a HashMap at index 0, passed to getCoupon through a raw cast, so its key and value
     * types go unchecked.
     */
    public void setIShopCouponListListener(IShopCouponListListener listener) {
        mIShopCouponListListener = listener;
        queryCouponList();
    }

    /**
     * Needs a String at index 0, sent to receiveCoupon.
     */
    public void setICouponRecieveResult(ICouponRecieveResult listener) {
        mICouponRecieveResult = listener;
        recieveCoupon();
    }

    /**
     * Needs a String at index 0, sent to queryProjectDetail.
     */
    public void setIShopProjectDetailListener(IShopProjectDetailListener listener) {
        mIShopProjectDetailListener = listener;
        queryShopProjectDeatil();
    }

    /**
     * Needs Strings at indexes 0 and 1. Passing only one throws ArrayIndexOutOfBoundsException on
     * index 1.
     */
    public void setIShopFollowListener(IShopFollowListener listener) {
        mIShopFollowListener = listener;
        followShop();
    }

    /**
     * Needs a String at index 0, sent to getAboutTime.
     */
    public void setIQueryShopBookTimeListener(IQueryShopBookTimeListener listener) {
        mIQueryShopBookTimeListener = listener;
        queryBookTime();
    }

    /**
     * Needs two Strings at indexes 0 and 1, sent to getAbout in that order.
     */
    public void setIQueryShopBookCountListener(IQueryShopBookCountListener listener) {
        mIQueryShopBookCountListener = listener;
        queryBookCount();
    }

    /**
     * Needs an InsertAboutBean at index 0.
     */
    public void setIInsertAboutListener(IInsertAboutListener listener) {
        mIInsertAboutListener = listener;
        insertAbout();
    }

    /**
     * Needs a String at index 0, sent to queryComments.
     */
    public void setICommentListListener(ICommentListListener listener) {
        mICommentListListener = listener;
        queryComment();
    }

    /**
     * Needs a ReplyCommentBean at index 0.
     */
    public void setIShowReplyResultListener(IShowReplyResultListener listener) {
        mIShowReplyResultListener = listener;
        replay();
    }

    /**
     * Copies the activity and callback into finals, then clears both fields before the request is
     * built. The observer never reads the shared fields, so a later setter cannot redirect this
     * reply. mParams[0] is read and cast here, in the setter's call, so a later setApiData does
     * not change what is sent.
     */
    private void replay() {
        final Activity host = mActivity;
        final IShowReplyResultListener replyListener = mIShowReplyResultListener;
        mActivity = null;
        mIShowReplyResultListener = null;
        // No ResponseTransformer step: the observer gets the RecieveResultBean itself rather than
        // a Response wrapper. insertAbout, queryBookCount, queryBookTime and recieveCoupon work
        // the same way.
        NetWorkManager.getRequest()
                .replay((ReplyCommentBean) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<RecieveResultBean>() {
                    @Override
                    public void onNext(RecieveResultBean bean) {
                        // The listener is taken when the request is sent, so the screen that
                        // sent it receives this result even if the field was replaced meanwhile.
                        if (replyListener != null) {
                            replyListener.showReplayResult(bean.getSuccess(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The toast uses the activity taken when the request was sent; if it was
                        // null this throws NullPointerException.
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Ignores both arguments and always passes the activity taken when the
                    // request was sent and LoginActivity to the base class.
                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Same copy-then-clear steps as replay. The data list from the Response goes to the callback
     * as is, without the Api.data step that queryCouponList, queryFirst, queryShopTypeList and
     * queryShopGrid apply.
     */
    private void queryComment() {
        final Activity host = mActivity;
        final ICommentListListener listener = mICommentListListener;
        mActivity = null;
        mICommentListListener = null;
        // handleResult is composed before applySchedulers. Every request here that works on a
        // Response type uses that same order.
        NetWorkManager.getRequest()
                .queryComments((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<CommentBean>>>() {
                    @Override
                    public void onNext(Response<List<CommentBean>> bean) {
                        // With a null callback the reply is simply discarded. The error path below
                        // still shows its toast either way.
                        if (listener != null) {
                            listener.showCommentList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Same toast as in replay, with the same need for a non-null host. This
                        // holds for every query below.
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }


    /**
     * Reports only getSuccess() to the callback and drops the message in the RecieveResultBean,
     * unlike replay and recieveCoupon.
     */
    private void insertAbout() {
        final Activity host = mActivity;
        final IInsertAboutListener listener = mIInsertAboutListener;
        mActivity = null;
        mIInsertAboutListener = null;
        NetWorkManager.getRequest()
                .insertAbout((InsertAboutBean) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<RecieveResultBean>() {
                    @Override
                    public void onNext(RecieveResultBean bean) {
                        if (listener != null) {
                            listener.showInsertResult(bean.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Both casts run before anything is subscribed. A missing or non-String second argument
     * therefore fails inside the setter call, before any network work starts.
     */
    private void queryBookCount() {
        final Activity host = mActivity;
        final IQueryShopBookCountListener listener = mIQueryShopBookCountListener;
        mActivity = null;
        mIQueryShopBookCountListener = null;
        NetWorkManager.getRequest()
                .getAbout((String) mParams[0], (String) mParams[1])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<BookTimeBean>() {
                    @Override
                    public void onNext(BookTimeBean bean) {
                        if (listener != null) {
                            listener.showBookCountListener(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Unlike queryBookCount, takes a single String and passes the BookDateBean to showTime
     * unchanged.
     */
    private void queryBookTime() {
        final Activity host = mActivity;
        final IQueryShopBookTimeListener listener = mIQueryShopBookTimeListener;
        mActivity = null;
        mIQueryShopBookTimeListener = null;
        NetWorkManager.getRequest()
                .getAboutTime((String) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<BookDateBean>() {
                    @Override
                    public void onNext(BookDateBean bookDateBean) {
                        if (listener != null) {
                            listener.showTime(bookDateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * The callback gets the whole Response<Object> rather than getData(), so showFollowResult
     * receives the wrapper itself.
     */
    private void followShop() {
        final Activity host = mActivity;
        final IShopFollowListener listener = mIShopFollowListener;
        mActivity = null;
        mIShopFollowListener = null;
        NetWorkManager.getRequest()
                .bussinessFollow((String) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> result) {
                        if (listener != null) {
                            listener.showFollowResult(result);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }
    /**
     * Expects a String at index 0. The data is passed through Api.dataBean before it reaches the
     * listener; a reply without data doesn't reach it.
     */
    private void queryShopProjectDeatil() {
        final Activity host = mActivity;
        final IShopProjectDetailListener listener = mIShopProjectDetailListener;
        mActivity = null;
        mIShopProjectDetailListener = null;
        NetWorkManager.getRequest()
                .queryProjectDetail((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShopProjectDeatilBean>>() {
                    @Override
                    public void onNext(Response<ShopProjectDeatilBean> response) {
                        // getData() is checked before Api.dataBean runs, so this call never hands
                        // dataBean a null.
                        if (listener != null && response.getData() != null) {
                            listener.showDeatil(Api.dataBean(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }
    /**
     * Passes getSuccess() and getMsg() from the RecieveResultBean, the same two values that replay
     * reports.
     */
    private void recieveCoupon() {
        final Activity host = mActivity;
        final ICouponRecieveResult recieveResult = mICouponRecieveResult;
        mActivity = null;
        mICouponRecieveResult = null;
        NetWorkManager.getRequest()
                .receiveCoupon((String) mParams[0])
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<RecieveResultBean>() {
                    @Override
                    public void onNext(RecieveResultBean result) {
                        if (recieveResult != null) {
                            recieveResult.showResult(result.getSuccess(), result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Sends the HashMap at index 0 as the coupon query. The data list goes through Api.data before
     * it reaches showCouponList.
     */
    private void queryCouponList() {
        final Activity host = mActivity;
        final IShopCouponListListener couponListListener = mIShopCouponListListener;
        mActivity = null;
        mIShopCouponListListener = null;
        NetWorkManager.getRequest()
                .getCoupon((HashMap) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<CouponStatusBean>>>() {
                    @Override
                    public void onNext(Response<List<CouponStatusBean>> couponStatusBeanResponse) {
                        if(couponListListener!=null){
                            couponListListener.showCouponList(Api.data(couponStatusBeanResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Unlike queryShopProjectDeatil, getData() reaches the callback with no null check and no Api
     * step, so showShopDetail gets whatever the Response holds.
     */
    private void queryShopDeatil() {
        final Activity host = mActivity;
        final IShopDeatilListener listener = mIShopDeatilListener;
        mActivity = null;
        mIShopDeatilListener = null;
        NetWorkManager.getRequest()
                .queryShopDeatil((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ShopDeatlBean>>() {
                    @Override
                    public void onNext(Response<ShopDeatlBean> shopDeatlBeanResponse) {
                        if (listener != null) {
                            listener.showShopDetail(shopDeatlBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Sends the same queryLFShopList request as queryShopTypeList and reports through the same
     * showGridList method. Only the field the callback is taken from differs.
     */
    private void queryFirst() {
        final Activity host = mActivity;
        final ILFShopListListener listener = mFirstListener;
        mActivity = null;
        mFirstListener = null;
        NetWorkManager.getRequest()
                .queryLFShopList((HashMap) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ShopListBean>>>() {
                    @Override
                    public void onNext(Response<List<ShopListBean>> shopListRepsonse) {
                        if (listener != null) {
                            listener.showGridList(Api.data(shopListRepsonse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Matches queryFirst line for line, except that the callback comes from mILFShopListListener.
     */
    private void queryShopTypeList() {
        final Activity host = mActivity;
        final ILFShopListListener shopListListener = mILFShopListListener;
        mActivity = null;
        mILFShopListListener = null;
        NetWorkManager.getRequest()
                .queryLFShopList((HashMap) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ShopListBean>>>() {
                    @Override
                    public void onNext(Response<List<ShopListBean>> response) {
                        if (shopListListener != null) {
                            shopListListener.showGridList(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * Takes no params, so stale mParams does not matter here. The activity taken when it is sent
     * is still used by the error toast.
     */
    private void queryShopGrid() {
        final Activity host = mActivity;
        final IShopGridListener gridListener = mIShopGridListener;
        mActivity = null;
        mIShopGridListener = null;
        // queryoctagonalGrid takes no arguments, so setIShopGridListener is the one setter that
        // works while mParams is still null or empty.
        NetWorkManager.getRequest()
                .queryoctagonalGrid()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ShopGridBean>>>() {
                    @Override
                    public void onNext(Response<List<ShopGridBean>> reponse) {
                        if (gridListener != null) {
                            // The grid list passes through Api.data before reaching the callback,
                            // as the coupon and shop lists do.
                            gridListener.showGridList(Api.data(reponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(host.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }
}
