/*
 * Fetches details for one used goods id through a singleton and passes them to an
 * IGoodsDetailsListener. setApiData stores the Activity and id, and usedDetailsListener stores the
 * listener and sends the request at once. Nothing is captured or cleared. The reply handlers read
 * mActivity and mIGoodsDetailsListener when the reply arrives, so each reply goes to whatever was
 * stored last. The fields keep the last Activity and listener after the request ends.
 */
package com.telvonia.locallife.api.post.details;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;

public class UsedDetailsApi {
    private long mUsedGoodsId;
    private Activity mActivity;
    private IGoodsDetailsListener mIGoodsDetailsListener;

    private UsedDetailsApi() {
    }

    public static UsedDetailsApi getInstance() {
        return UsedDetailsApiHolder.USED_DETAILS_API;
    }

    public UsedDetailsApi setApiData(Activity activity, long usedGoodsId) {
        mActivity = activity;
        mUsedGoodsId = usedGoodsId;
        return this;
    }

    public void usedDetailsListener(IGoodsDetailsListener goodsDetailsListener) {
        mIGoodsDetailsListener = goodsDetailsListener;
        getUsedDetails();
    }

    /**
     * The id is read when the request is sent, so a later setApiData cannot change it. A later
     * setApiData does change which Activity this request's error toast and login redirect use.
     */
    private void getUsedDetails() {
        NetWorkManager.getRequest().getUsedGoodsDetails(mUsedGoodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<GoodsDetailsBean>>() {
                    @Override
                    public void onNext(Response<GoodsDetailsBean> goodsDetailsBeanResponse) {
                        // A null listener means the reply is dropped.
                        if (mIGoodsDetailsListener != null) {
                            mIGoodsDetailsListener.getGoodsItemDetails(goodsDetailsBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Uses the stored Activity and LoginActivity instead of the given
                        // arguments.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    private static class UsedDetailsApiHolder{
        private static final UsedDetailsApi USED_DETAILS_API = new UsedDetailsApi();
    }
}
