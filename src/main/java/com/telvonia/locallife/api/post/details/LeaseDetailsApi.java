/*
 * Fetches details for one lease goods id through a singleton and passes them to an
 * IGoodsDetailsListener. setApiData stores the Activity and id, and leaseDetailsListener stores
 * the listener and sends the request. The listener is not captured: onNext reads the field when
 * the reply arrives. After a reply or an error, release clears the Activity and listener. It does
 * this only if the stored Activity is still the one that sent this request. onError and
 * setActivity read mActivity at reply time.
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

public class LeaseDetailsApi {
    private long mLeaseGoodsId;
    private Activity mActivity;
    private IGoodsDetailsListener mIGoodsDetailsListener;
    private LeaseDetailsApi() {
    }

    public static LeaseDetailsApi getInstance() {
        return LeaseDetailsApiHolder.LEASE_DETAILS_API;
    }

    public LeaseDetailsApi setApiData(Activity activity, long leaseGoodsId) {
        mActivity = activity;
        mLeaseGoodsId = leaseGoodsId;
        return this;
    }

    public void leaseDetailsListener(IGoodsDetailsListener goodsDetailsListener) {
        mIGoodsDetailsListener = goodsDetailsListener;
        getUsedDetails();
    }

    /**
     * Example: screen A sends a request, then screen B calls setApiData. When A's reply arrives,
     * mActivity is B, so B's values stay.
     */
    private void release(Activity activity) {
        if (mActivity == activity) {
            mActivity = null;
            mIGoodsDetailsListener = null;
        }
    }

    private void getUsedDetails() {
        // The Activity is captured only for the comparison in release.
        final Activity requestActivity = mActivity;
        NetWorkManager.getRequest().getLeaseGoodsDetails(mLeaseGoodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<GoodsDetailsBean>>() {
                    @Override
                    public void onNext(Response<GoodsDetailsBean> goodsDetailsBeanResponse) {
                        if (mIGoodsDetailsListener != null) {
                            mIGoodsDetailsListener.getGoodsItemDetails(goodsDetailsBeanResponse.getData());
                        }
                        release(requestActivity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        release(requestActivity);
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // This path does not call release.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    private static class LeaseDetailsApiHolder{
        private static final LeaseDetailsApi LEASE_DETAILS_API = new LeaseDetailsApi();
    }
}
