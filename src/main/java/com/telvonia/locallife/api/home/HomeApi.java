/*
 * Loads the home-screen data and a service phone through NetWorkManager and reports each result to
 * a stored listener. Callers set the activity and positional parameters with setApiData on the
 * shared singleton, then register a listener. homeDataListener starts six separate subscriptions
 * in one go, each calling a different IHomeDataListener method when its own response arrives, so a
 * failing request does not stop the others. Every request follows the same RxJava chain and, on
 * error, shows the exception message as a Toast on the stored activity.
 */
package com.telvonia.locallife.api.home;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.ArticleBean;
import com.example.networklibrary.network.api.bean.home.BannerBean;
import com.example.networklibrary.network.api.bean.home.DetectBean;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.example.networklibrary.network.api.bean.home.MangerServicePhoneBean;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.home.NoticeBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Description : 首页Api
 */
public class HomeApi {
    /**
     * Read when a callback runs, not when the request starts, so a later setApiData call changes
     * where error Toasts appear for requests still pending.
     */
    private Activity mActivity;
    /**
     * Every request casts index 0 to Long, and the banner request also casts index 1 to Byte.
     * Varargs boxing means the caller must pass typed values, for example setApiData(activity,
     * 12L, (byte) 1), because a plain 12 boxes to Integer and the Long cast throws
     * ClassCastException.
     */
    private Object[] mParams;
    /**
     * Shared by all six home requests; replacing it redirects any responses still pending.
     */
    private IHomeDataListener mIHomeDataListener;
    private IMangerServiceListener mServiceListener;

    /**
     * Private so that the only instance comes from getInstance.
     */
    private HomeApi() {
    }

    /**
     * Holder idiom: HOME_API is created once, when getInstance first touches this class, and every
     * caller shares it.
     */
    private static class HomeApiHolder {
        private static final HomeApi HOME_API = new HomeApi();
    }

    public static HomeApi getInstance() {
        return HomeApiHolder.HOME_API;
    }

    /**
     * Returns this for chaining, as in getInstance().setApiData(activity, 12L, (byte)
     * 1).homeDataListener(listener).
     */
    public HomeApi setApiData(Activity activity, Object... params) {
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * 首页数据监听
     */
    public void homeDataListener(IHomeDataListener listener) {
        // Stored before the requests start so the first response finds it in place.
        this.mIHomeDataListener = listener;
        // This sequence fixes only the order in which the requests are started, not the order in
        // which their callbacks run.
        getBannerList();
        getDetect();
        getList();
        getNotice();
        getArticle();
        getIntegral();
    }

    /**
     * 首页管家服务电话
     */
    public void setMangerServiceListener(IMangerServiceListener listener) {
        // Needs a Long at mParams[0], the same slot the home requests read.
        this.mServiceListener = listener;
        queryPhone();
    }

    //查询管家的服务电话
    private void queryPhone() {
        NetWorkManager
                .getRequest()
                .queryMangerServicePhone((Long) mParams[0])
                .compose(ResponseTransformer.<MangerServicePhoneBean>handleResult())
                .compose(SchedulerProvider.getInstance().<MangerServicePhoneBean>applySchedulers())
                .subscribe(new MyObserver<Response<MangerServicePhoneBean>>() {
                    @Override
                    public void onNext(Response<MangerServicePhoneBean> CountBeanResponse) {
                        if (mServiceListener != null) {
                            // The data is passed without Api.dataBean, so the listener can receive
                            // null when the response carries no data.
                            mServiceListener.MangerServicePhone(CountBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //查询社区Banner信息
    private void getBannerList() {
        NetWorkManager
                .getRequest()
                .getBannerList((Long) mParams[0], (Byte) mParams[1])
                .compose(ResponseTransformer.<List<BannerBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<BannerBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<BannerBean>>>() {
                    @Override
                    public void onNext(Response<List<BannerBean>> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // Api.data turns a null or empty reply into a new empty list before it
                            // reaches the listener.
                            mIHomeDataListener.bannerDataListener(Api.data(ListBeanResponse.getData()));
                            // The log re-reads getData and checks for null and size before get(0),
                            // so an empty reply logs the fallback text instead of throwing; with
                            // data [a, b] it logs a's picture field.
                            Logger.e("BannerBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有banner图" : ListBeanResponse.getData().get(0).picture));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //社区监测
    private void getDetect() {
        NetWorkManager
                .getRequest()
                .getDetect((Long) mParams[0])
                .compose(ResponseTransformer.<DetectBean>handleResult())
                .compose(SchedulerProvider.getInstance().<DetectBean>applySchedulers())
                .subscribe(new MyObserver<Response<DetectBean>>() {
                    @Override
                    public void onNext(Response<DetectBean> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // Passed raw, so the listener may get null.
                            mIHomeDataListener.detectDataListener(ListBeanResponse.getData());
                            // Logs the humidity, or placeholder text when there is no reading.
                            Logger.e("DetectBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().humidity == null ? "没有社区监测" : ListBeanResponse.getData().humidity));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //更多功能按钮列表
    private void getList() {
        NetWorkManager
                .getRequest()
                .getList((Long) mParams[0])
                .compose(ResponseTransformer.<List<MoreBtBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<MoreBtBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<MoreBtBean>>>() {
                    @Override
                    public void onNext(Response<List<MoreBtBean>> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // The listener gets a non-null list through Api.data.
                            mIHomeDataListener.listListener(Api.data(ListBeanResponse.getData()));
                            // The two log lines print the first button's name and code, each
                            // behind the same null and empty guard.
                            Logger.e("MoreBtBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有功能按钮" : ListBeanResponse.getData().get(0).name));
                            Logger.e("MoreBtBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有功能按钮" : ListBeanResponse.getData().get(0).code));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //社区公告
    private void getNotice() {
        NetWorkManager
                .getRequest()
                .getNotice((Long) mParams[0])
                .compose(ResponseTransformer.<List<NoticeBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<NoticeBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<NoticeBean>>>() {
                    @Override
                    public void onNext(Response<List<NoticeBean>> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // The listener gets a non-null list.
                            mIHomeDataListener.noticeListener(Api.data(ListBeanResponse.getData()));
                            // The two log lines print the first notice's title and noticeLabel
                            // behind the null and empty guard.
                            Logger.e("NoticeBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有社区公告" : ListBeanResponse.getData().get(0).title));
                            Logger.e("NoticeBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有社区公告" : ListBeanResponse.getData().get(0).noticeLabel));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //热门文章
    private void getArticle() {
        NetWorkManager
                .getRequest()
                .getArticle((Long) mParams[0])
                .compose(ResponseTransformer.<List<ArticleBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<ArticleBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<ArticleBean>>>() {
                    @Override
                    public void onNext(Response<List<ArticleBean>> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // The listener gets a non-null list.
                            mIHomeDataListener.articleListener(Api.data(ListBeanResponse.getData()));
                            // The two log lines print the first article's title and content behind
                            // the same guard.
                            Logger.e("ArticleBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有热门文章" : ListBeanResponse.getData().get(0).title));
                            Logger.e("ArticleBean--->" + (ListBeanResponse.getData() == null || ListBeanResponse.getData().size() == 0 ? "没有热门文章" : ListBeanResponse.getData().get(0).content));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }

    //积分商品列表
    private void getIntegral() {
        NetWorkManager
                .getRequest()
                .getIntegralGoodsHome((Long) mParams[0])
                .compose(ResponseTransformer.<List<IntegralGoodsHomeBean>>handleResult())
                .compose(SchedulerProvider.getInstance().<List<IntegralGoodsHomeBean>>applySchedulers())
                .subscribe(new MyObserver<Response<List<IntegralGoodsHomeBean>>>() {
                    @Override
                    public void onNext(Response<List<IntegralGoodsHomeBean>> ListBeanResponse) {
                        if (mIHomeDataListener != null) {
                            // Unlike the other list requests, this one logs nothing after
                            // notifying the listener.
                            mIHomeDataListener.integralListener(Api.data(ListBeanResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Needs a non-null stored activity, as in every other error handler here.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity mActivity, Class<?> mNextActivity) {
                        // Ignores both arguments and forwards the stored activity and
                        // LoginActivity.class to MyObserver's implementation.
                        super.setActivity(HomeApi.this.mActivity, LoginActivity.class);
                    }
                });
    }
}
