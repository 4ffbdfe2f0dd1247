/*
 * Fetches the lease goods categories of one community, or the lease goods of one category, and
 * hands each result to a listener. One shared instance holds the activity, community id and
 * category code given to setApiData. Each listener setter stores its listener and sends its
 * request at once, so setApiData must be called first. Both requests use the same pipeline: the
 * network call, the shared result handling and scheduler setup, then an observer that forwards
 * data, shows errors as a toast and sends the user to the login screen through setActivity.
 */
package com.telvonia.locallife.api.post.lease;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.example.networklibrary.network.api.bean.post.lease.LeaseGoodsBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.post.shopping.IGoodsTypeListener;
import com.orhanobut.logger.Logger;

import java.util.List;

public class LeaseApi {


    private LeaseApi() {
    }

    /**
     * Returns the one shared instance; every caller overwrites the same fields, so set the data
     * and the listener together right before each request.
     */
    public static LeaseApi getInstance() {
        return LeaseApiHolder.LEASE_API;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily
     * and only once through the JVM's class initialisation.
     */
    private static class LeaseApiHolder {
        private final static LeaseApi LEASE_API = new LeaseApi();
    }

    private Activity mActivity;
    private long mCommunityId;
    private String mUsedGoodsTypeCode;
    private IGoodsTypeListener mIGoodsTypeListener;
    private ILeaseGoodsTypeDataListener mILeaseGoodsTypeDataListener;

    /**
     * Only stores the inputs and returns this for chaining; nothing is sent until a listener
     * setter runs. communityId feeds both requests, while usedGoodsTypeCode is used only by the
     * goods list request.
     */
    public LeaseApi setApiData(Activity activity, long communityId, String usedGoodsTypeCode) {

        this.mActivity = activity;
        this.mCommunityId = communityId;
        this.mUsedGoodsTypeCode = usedGoodsTypeCode;


        return this;
    }

    /**
     * Sends the category request at once with the stored community id; the listener field is read
     * again when the response arrives, so replacing it before then sends the earlier result to the
     * new listener.
     */
    public void usedTypeListener(IGoodsTypeListener goodsTypeListener) {
        this.mIGoodsTypeListener = goodsTypeListener;
        getLeaseGoodsType();

    }

    /**
     * Same pattern for the goods list: store the listener, then request goods for the stored
     * community id and category code.
     */
    public void usedTypeDataListener(ILeaseGoodsTypeDataListener goodsTypeDataListener) {

        this.mILeaseGoodsTypeDataListener = goodsTypeDataListener;
        getLeaseGoodsList();

    }

    private void getLeaseGoodsType() {

        NetWorkManager.getRequest().getLeaseType(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<GoodsType>>>() {

                    @Override
                    public void onNext(Response<List<GoodsType>> response) {
                        // With no listener set, a successful response is dropped and the log line
                        // below is skipped too.
                        if (mIGoodsTypeListener != null) {

                            mIGoodsTypeListener.goodsTypeListListener(Api.data(response.getData()));

                            // Logs the first category's name, or a fixed placeholder text when the
                            // raw data is null or empty.
                            Logger.e("GoodsType--->" + (response.getData() == null || response.getData().size() == 0 ? "没有商品分类标签数据" : response.getData().get(0).name));


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Needs an activity stored by setApiData, since its application context
                        // shows the error message.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Ignores the passed activity and class and always gives the base observer
                        // the stored activity and the login screen.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });

    }

    private void getLeaseGoodsList() {
        NetWorkManager.getRequest().getLeaseGoods(mCommunityId, mUsedGoodsTypeCode)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<LeaseGoodsBean>>>() {

                    @Override
                    public void onNext(Response<List<LeaseGoodsBean>> response) {
                        if (mILeaseGoodsTypeDataListener != null) {

                            mILeaseGoodsTypeDataListener.leaseGoodsTypeDetailsListener(Api.data(response.getData()));

                            // Reuses the category log tag, logging the first goods item's name or
                            // the placeholder when the list is null or empty.
                            Logger.e("GoodsType--->" + (response.getData() == null || response.getData().size() == 0 ? "没有商品分类标签数据" : response.getData().get(0).name));


                        }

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
