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

/**
 * Singleton that fetches details for one goods id. setApiData must run before each
 * getGoodsDetails, which takes the activity and listener and clears the fields.
 */
public class GoodsDetailsApi {
    private Activity mActivity;
    private long mGoodsId;
    private IGoodsDetailsListener mIGoodsDetailsListener;
    private GoodsDetailsApi() {
    }

    public GoodsDetailsApi setApiData(Activity activity, long goodsId) {
        mActivity = activity;
        mGoodsId = goodsId;
        return this;
    }

    public static GoodsDetailsApi getInstance() {
        return GoodsDetailsApiHolder.GOODS_DETAILS_API;
    }

    /**
     * Stores the listener, then issues the request through the private no-argument overload. Each
     * pending response goes to the listener that was stored when its request was issued.
     */
    public void getGoodsDetails(IGoodsDetailsListener goodsDetailsListener) {
        mIGoodsDetailsListener = goodsDetailsListener;
        getGoodsDetails();
    }

    private void getGoodsDetails() {
        final Activity host = mActivity;
        final IGoodsDetailsListener listener = mIGoodsDetailsListener;
        mActivity = null;
        mIGoodsDetailsListener = null;
        NetWorkManager.getRequest().getGoodsDetails(mGoodsId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<GoodsDetailsBean>>() {
                    @Override
                    public void onNext(Response<GoodsDetailsBean> goodsDetailsBeanResponse) {
                        if (listener != null) {
                            listener.getGoodsItemDetails(goodsDetailsBeanResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        // Passes the requesting Activity and LoginActivity rather than the given
                        // arguments.
                        super.setActivity(host, LoginActivity.class);
                    }
                });
    }

    /**
     * The instance is created on the first getInstance call, through class initialization.
     */
    private static class GoodsDetailsApiHolder{
        private static final GoodsDetailsApi GOODS_DETAILS_API = new GoodsDetailsApi();
    }
}
