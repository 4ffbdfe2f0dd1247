/*
 * Wraps two notice requests, a list and a detail, behind one lazily created singleton. A caller
 * stores an activity and arguments with setApiData, then calls a listener setter, which stores the
 * listener and starts the request at once. The anonymous observers read mActivity and the listener
 * fields when the response arrives, not when the request starts. A setApiData or setter call made
 * in between therefore changes which activity or listener that response uses. Both requests read a
 * Long from mParams[0].
 */
package com.telvonia.locallife.api.home.notice;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.NoticeInfoBean;
import com.example.networklibrary.network.api.bean.home.NoticeListBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;

import java.util.List;

public class NoticeApi {

    private INoticeListListener mINoticeListListener;
    private INoticeInfoListener mINoticeInfoListener;

    /**
     * Kept after each request starts; onError and setActivity read it when the response arrives,
     * so it must still be non-null then.
     */
    private Activity mActivity;
    /**
     * Index 0 must hold a Long for both requests; an empty array or another type throws in the
     * calling thread before the observer is subscribed.
     */
    private Object[] mParams;

    private static class NoticeListApiHolder {
        private static final NoticeApi NOTICE_API = new NoticeApi();
    }

    private NoticeApi() {
    }

    public static NoticeApi getInstance() {
        return NoticeListApiHolder.NOTICE_API;
    }

    public NoticeApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Returns nothing, so it cannot be chained; each call starts a new list request.
     */
    public void noticeListListener(INoticeListListener noticeListListener) {
        mINoticeListListener = noticeListListener;

        noticeListData();
    }

    public void noticeInfoListener(INoticeInfoListener noticeInfoListener) {
        mINoticeInfoListener = noticeInfoListener;
        noticeInfoData();
    }

    /**
     * 公告列表
     */
    private void noticeListData() {
        NetWorkManager.getRequest().getNoticeList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<NoticeListBean>>>() {

                    @Override
                    public void onNext(Response<List<NoticeListBean>> datas) {
                        // The field is read at response time, so the most recently registered
                        // listener receives every pending list result.
                        if (mINoticeListListener != null)
                            mINoticeListListener.noticeListListener(Api.data(datas.getData()));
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
     * 公告详情
     */
    private void noticeInfoData() {
        NetWorkManager.getRequest().getNoticeInfo((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<NoticeInfoBean>>() {

                    @Override
                    public void onNext(Response<NoticeInfoBean> noticeInfoBean) {
                        // A null payload is dropped here, unlike in the list request.
                        if (mINoticeInfoListener != null && noticeInfoBean.getData() != null)
                            mINoticeInfoListener.noticeInfoListener(Api.dataBean(noticeInfoBean.getData()));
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
