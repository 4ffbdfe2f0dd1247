/*
 * Singleton that fetches an article list and an article detail through NetWorkManager, each keyed
 * by a Long passed as the first parameter. Callers chain setApiData with one of the two listener
 * methods, which starts the request at once. Before subscribing, each request copies the stored
 * activity and listener into locals and clears the fields. Every observer therefore keeps its own
 * pair, and the singleton holds no activity afterwards. Errors show a Toast, and the observer's
 * activity hook is given LoginActivity.
 */
package com.telvonia.locallife.api.home.article;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.ArticleDetailBean;
import com.example.networklibrary.network.api.bean.home.ArticleListBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

public class ArticleApi {

    private Activity mActivity;
    /**
     * Not cleared after a request; both requests read index 0 as a Long, so it stays until the
     * next setApiData.
     */
    private Object[] mParams;
    private IArticleListListener mIArticleListListener;
    private IArtDetailListener mDetailListener;

    private ArticleApi() {

    }

    public static ArticleApi getInstance() {
        return ArticleApiHolder.ARTICLE_API;
    }

    /**
     * Call this before each listener method, since every request clears mActivity and the next one
     * needs it for its Toast and login hook.
     */
    public ArticleApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    public void articleListListener(IArticleListListener listener) {

        mIArticleListListener = listener;
        articleListData();

    }

    /**
     * Setting the listener starts the detail request immediately.
     */
    public void articleDetailListener(IArtDetailListener listener) {
        mDetailListener = listener;
        articleDetail();
    }

    private static class ArticleApiHolder {
        private static final ArticleApi ARTICLE_API = new ArticleApi();
    }

    private void articleDetail() {
        // Copying into finals lets the anonymous observer use them after the fields are reset, and
        // keeps a later request from swapping them before this response arrives.
        final Activity storedActivity = mActivity;
        final IArtDetailListener listener = mDetailListener;
        mActivity = null;
        mDetailListener = null;
        // A first parameter that is not a Long throws ClassCastException, and an empty array
        // throws before the request is built.
        NetWorkManager.getRequest().getArticleDetail((Long) mParams[0]).
                compose(ResponseTransformer.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<ArticleDetailBean>>() {
                    @Override
                    public void onNext(Response<ArticleDetailBean> response) {
                        // Null only when articleDetailListener was given null; the response is
                        // then dropped.
                        if (listener != null) {
                            listener.showArticleDetail(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Uses the captured activity, so the Toast still has a context after
                        // mActivity was cleared.
                        Toast.makeText(storedActivity.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> mClass) {
                        // Ignores its arguments and hands the captured activity and LoginActivity
                        // to the base observer.
                        super.setActivity(storedActivity, LoginActivity.class);
                    }

                });

    }

    private void articleListData() {
        final Activity storedActivity = mActivity;
        final IArticleListListener listener = mIArticleListListener;
        mActivity = null;
        mIArticleListListener = null;
        // Same first-parameter rule as articleDetail: index 0 must be a Long.
        NetWorkManager.getRequest().getArticleList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ArticleListBean>>>() {
                    @Override
                    public void onNext(Response<List<ArticleListBean>> response) {
                        if (listener != null) {
                            // The list passes through Api.data before it reaches the listener.
                            listener.articleListListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(storedActivity.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> mClass) {
                        super.setActivity(storedActivity, LoginActivity.class);
                    }

                });
    }

}
