/*
 * Singleton that loads the four sections of a community's home page from the network and reports
 * each one to a single IPostDataListener. setApiData stores the activity and community id.
 * postDataListener then saves the listener and starts four independent requests, each using the
 * stored id. Every observer forwards its data to its own listener method, shows a toast with the
 * error message on failure, and gives the stored activity and LoginActivity to the base observer's
 * setActivity. The code sets no order on the four callbacks, and a failure in one subscription
 * does not cancel the others.
 */
package com.telvonia.locallife.api.post;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.post.CommunityPostBean;
import com.example.networklibrary.network.api.bean.post.goods.ConvenientLifeGoodsBean;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsListBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

/**
 * 首页
 */
public class PostApi {

    /**
     * Read by each onError toast and setActivity override, so setApiData must run before
     * postDataListener.
     */
    private Activity mActivity;
    /**
     * Read when each request starts, so a later setApiData call affects only requests started
     * after it.
     */
    private long mCommunityId;
    /**
     * Read when each response arrives, so a second postDataListener call routes any still-pending
     * responses of earlier calls to the new listener.
     */
    private IPostDataListener mIPostDataListener;

    private PostApi() {
    }

    public static PostApi getInstance() {
        return PostApiHolder.POST_API;
    }

    /**
     * The holder class is loaded, and the single instance created, on the first getInstance call.
     */
    private static class PostApiHolder {
        private static final PostApi POST_API = new PostApi();
    }

    /**
     * Returns this for chaining, e.g. getInstance().setApiData(activity,
     * id).postDataListener(listener).
     */
    public PostApi setApiData(@NonNull Activity activity, @NonNull long communityId) {
        mActivity = activity;
        mCommunityId = communityId;
        return this;
    }

    /**
     * Passing null still starts all four requests; each onNext then skips delivery because of its
     * null check.
     */
    public void postDataListener(IPostDataListener listener) {
        mIPostDataListener = listener;
        getHome();
        getList();
        getGoods();
        getUsedGoods();
    }

    private void getHome() {
        NetWorkManager.getRequest().getCommunityHome(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommunityPostBean>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<CommunityPostBean> response) {
                        if (mIPostDataListener != null) {
                            // Unlike the three list requests, the home bean reaches the listener
                            // exactly as getData returns it, without passing through Api.data.
                            mIPostDataListener.communityHomeListener(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        // The base observer receives the stored activity and LoginActivity
                        // regardless of the arguments it passed.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    private void getList() {
        // Uses the stored community id with a fixed second argument of 2.
        NetWorkManager.getRequest().getPostList(mCommunityId, 2)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MoreBtBean>>>() {
                    @Override
                    public void onNext(@NonNull Response<List<MoreBtBean>> listResponse) {
                        if (mIPostDataListener != null) {
                            mIPostDataListener.listListener(
                                    Api.data(listResponse.getData())
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }

    private void getGoods() {
        NetWorkManager.getRequest().getGoods(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ConvenientLifeGoodsBean>>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<List<ConvenientLifeGoodsBean>> response) {
                        if (mIPostDataListener != null) {
                            mIPostDataListener.goodsDataListener(
                                    Api.data(response.getData())
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    private void getUsedGoods() {
        NetWorkManager.getRequest().getUsedGoodsList(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<UsedGoodsListBean>>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<List<UsedGoodsListBean>> listResponse) {
                        // This is the last of the four sections; like the others it is delivered
                        // only if a listener is set when the response arrives.
                        if (mIPostDataListener != null) {
                            mIPostDataListener.getUsedGoodsList(
                                    Api.data(listResponse.getData())
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clz) {
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }
}
