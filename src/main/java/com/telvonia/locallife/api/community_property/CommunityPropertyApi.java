/*
 * Sends the community-property feedback requests (feedback list, feedback detail, label list, new
 * feedback, reply and evaluation) through NetWorkManager and hands each result to a
 * caller-supplied listener. A caller first calls setApiData on the shared singleton to store the
 * activity and positional parameters. It then calls one of the public listener methods, which
 * stores the listener and starts the matching private request at once. Every request runs the same
 * RxJava chain: the server call, ResponseTransformer.handleResult, SchedulerProvider's schedulers,
 * then a MyObserver whose onNext reads the stored listener field and whose onError shows the error
 * message as a Toast.
 */
package com.telvonia.locallife.api.community_property;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.AddFeedBackBean;
import com.example.networklibrary.network.api.bean.home.CommentReplyBean;
import com.example.networklibrary.network.api.bean.home.CommunityPropertyFeedBackBean;
import com.example.networklibrary.network.api.bean.home.FeedBackDeatilBean;
import com.example.networklibrary.network.api.bean.home.FeedBackEvaluateBean;
import com.example.networklibrary.network.api.bean.home.FeedBackLabelsBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

/**
 * Description : 社区物业API
 */
public class CommunityPropertyApi {
    /**
     * Used for error Toasts and passed on to MyObserver.setActivity; it is read when a response or
     * error arrives, so a later setApiData call changes which activity an earlier, still pending
     * request reports to.
     */
    private Activity mActivity;
    /**
     * Positional arguments for the next request; each private method casts specific slots, so the
     * values must match that method's expected types, for example an Integer at index 0 for the
     * feedback list or a String at index 0 for the detail.
     */
    private Object[] mParams;
    /**
     * Listener fields are kept after the request and read only inside the observers, so a second
     * call of the same kind replaces the listener that any still-pending response will be
     * delivered to.
     */
    private ICommunityPropertyListListener mICommunityPropertyListListener;
    private IOwnerFeedBackDeatilListener mOwnerFeedBackDeatilListener;
    private ICommunityLabelsListener mLabelsListener;
    private IAddFeedBackListener mAddFeedBackListener;
    private IAddReplyListener mReplyListener;
    private IFeedBackEvaluateListener mEvaluateListener;


    /**
     * Private so that the only instance comes from getInstance.
     */
    private CommunityPropertyApi() {
    }

    /**
     * Holder idiom: the JVM creates ARTICLE_API the first time getInstance touches this class, and
     * class initialization runs once, so all callers share one instance and its fields.
     */
    private static class CommunityPropertyApiHolder {
        private static final CommunityPropertyApi ARTICLE_API = new CommunityPropertyApi();
    }

    public static CommunityPropertyApi getInstance() {
        return CommunityPropertyApiHolder.ARTICLE_API;
    }

    /**
     * Must precede each listener method, because every request reads mParams when it is built. It
     * returns this so a call chains as getInstance().setApiData(activity,
     * 3).communityPropertyListListener(listener). Varargs box primitives, so 3 arrives as an
     * Integer, which is the type the list query casts to.
     */
    public CommunityPropertyApi setApiData(Activity activity, Object... params) {
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * 社区物业
     */
    public void communityPropertyListListener(ICommunityPropertyListListener listener) {
        // The listener is stored before the request starts, so it is in place when the response
        // arrives; this request expects an Integer in mParams[0].
        this.mICommunityPropertyListListener = listener;
        communityPropertyData();
    }

    /**
     * 社区物业详情
     */
    public void ownerFeedBackDetailListener(IOwnerFeedBackDeatilListener listener) {
        // Expects a String in mParams[0].
        this.mOwnerFeedBackDeatilListener = listener;
        ownerDetai();
    }

    /**
     * 查询反馈留言标签列表
     */
    public void communityLabelsListener(ICommunityLabelsListener listener) {
        // Expects an Integer at index 0 and a String at index 1.
        this.mLabelsListener = listener;
        queryLabels();
    }

    /**
     * 发表反馈
     */
    public void addFeedBackListener(IAddFeedBackListener listener) {
        // Expects an AddFeedBackBean at index 0.
        this.mAddFeedBackListener = listener;
        addFeedBack();
    }

    /**
     * 发表回复
     */
    public void addReplyListener(IAddReplyListener listener) {
        // Expects a CommentReplyBean at index 0.
        this.mReplyListener = listener;
        addReply();
    }

    /**
     * 评价反馈
     */
    public void feedBackEvaluateListener(IFeedBackEvaluateListener listener) {
        // Expects a FeedBackEvaluateBean at index 0.
        this.mEvaluateListener = listener;
        addFeedBackEvaluate();
    }

    //业主评价
    private void addFeedBackEvaluate() {
        // Sends the evaluation bean and reports the response's success value; on failure it tells
        // the listener through onErrorListener and then shows the message.
        NetWorkManager
                .getRequest()
                .addFeedBackEvaluate((FeedBackEvaluateBean) mParams[0])
                .compose(ResponseTransformer.<CommonEmptyData>handleResult())
                .compose(SchedulerProvider.getInstance().<CommonEmptyData>applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commodityDetailsBeanResponse) {
                        if (mEvaluateListener != null) {
                            // getSuccess() is passed on unchanged as an int.
                            mEvaluateListener.addFeedBackResultListener(commodityDetailsBeanResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so MyObserver's own error handling happens
                        // before the listener and the Toast.
                        super.onError(e);
                        if (mEvaluateListener != null) {
                            mEvaluateListener.onErrorListener();
                        }
                        // Uses the application context of the stored activity, so mActivity must
                        // be non-null here or this line throws NullPointerException.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        // Ignores both arguments and forwards the stored activity and
                        // LoginActivity.class to MyObserver's implementation.
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //业主回复评论
    private void addReply() {
        // Same chain as the evaluation request, but IAddReplyListener has no error callback, so a
        // failed reply is reported only by the Toast.
        NetWorkManager
                .getRequest()
                .addReply((CommentReplyBean) mParams[0])
                .compose(ResponseTransformer.<CommonEmptyData>handleResult())
                .compose(SchedulerProvider.getInstance().<CommonEmptyData>applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commodityDetailsBeanResponse) {
                        if (mReplyListener != null) {
                            mReplyListener.addReplyResultListener(commodityDetailsBeanResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //业主发表反馈留言
    private void addFeedBack() {
        // Same success and error handling as the evaluation request, with an AddFeedBackBean body.
        NetWorkManager
                .getRequest()
                .addFeedBack((AddFeedBackBean) mParams[0])
                .compose(ResponseTransformer.<CommonEmptyData>handleResult())
                .compose(SchedulerProvider.getInstance().<CommonEmptyData>applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commodityDetailsBeanResponse) {
                        if (mAddFeedBackListener != null) {
                            mAddFeedBackListener.addFeedBackResultListener(commodityDetailsBeanResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mAddFeedBackListener != null) {
                            mAddFeedBackListener.onErrorListener();
                        }
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //查询反馈留言标签列表
    private void queryLabels() {
        // Both casts run before queryFeedBackLabels is called, so a wrong type in either slot
        // throws ClassCastException and no request is sent.
        NetWorkManager
                .getRequest()
                .queryFeedBackLabels((Integer) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.<List<FeedBackLabelsBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<FeedBackLabelsBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<FeedBackLabelsBean>>>() {
                    @Override
                    public void onNext(Response<List<FeedBackLabelsBean>> CommodityDetailsBeanResponse) {
                        if (mLabelsListener != null) {
                            // Api.data turns a null or empty list into a new empty ArrayList, so
                            // the listener never gets null; for a null payload it receives an
                            // empty list.
                            mLabelsListener.communityLabelsListener(Api.data(CommodityDetailsBeanResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //业主反馈留言详情
    private void ownerDetai() {
        // Looks up a single feedback entry using the String in mParams[0].
        NetWorkManager
                .getRequest()
                .queryFeedBackDetail((String) mParams[0])
                .compose(ResponseTransformer.<FeedBackDeatilBean>handleResult())
                .compose(SchedulerProvider.getInstance().<FeedBackDeatilBean>applySchedulers())
                .subscribe(new MyObserver<Response<FeedBackDeatilBean>>() {
                    @Override
                    public void onNext(Response<FeedBackDeatilBean> CommodityDetailsBeanResponse) {
                        // A reply without data doesn't reach the listener: Api.dataBean would
                        // hand it an empty String in place of the bean.
                        if (mOwnerFeedBackDeatilListener != null && CommodityDetailsBeanResponse.getData() != null) {
                            mOwnerFeedBackDeatilListener.ownerFeedBackListener(Api.dataBean(CommodityDetailsBeanResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //查询社区反馈留言列表
    private void communityPropertyData() {
        // Queries the feedback list using the Integer in mParams[0].
        NetWorkManager
                .getRequest()
                .queryFeedBackList((Integer) mParams[0])
                .compose(ResponseTransformer.<List<CommunityPropertyFeedBackBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<CommunityPropertyFeedBackBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<CommunityPropertyFeedBackBean>>>() {
                    @Override
                    public void onNext(Response<List<CommunityPropertyFeedBackBean>> CommodityDetailsBeanResponse) {
                        if (mICommunityPropertyListListener != null) {
                            // A response with no data reaches the listener as an empty list
                            // instead of being skipped, unlike the detail request.
                            mICommunityPropertyListListener.communityPropertyList(Api.data(CommodityDetailsBeanResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(CommunityPropertyApi.this.mActivity, LoginActivity.class);
                    }
                });
    }


}
