/*
 * UsedApi is a singleton that fetches used-goods data for one community and passes the results to
 * listeners the caller supplies. setApiData stores the activity, community id, flag and type code
 * on the shared instance. Each listener setter then stores its listener and builds and subscribes
 * its request at once, so setApiData has to be called first. Both requests run through the result
 * transformer and the scheduler provider before a MyObserver subscribes. Failures show a toast and
 * a login redirect, and both use the stored activity.
 */
package com.telvonia.locallife.api.post.used;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsTypeListBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.post.shopping.IGoodsTypeListener;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UsedApi {

    /**
     * This field is read when a request fails, not when it is sent. Both the toast and setActivity
     * use it, so a later setApiData call changes which activity an older request falls back to.
     */
    private Activity mActivity;
    private long mCommunityId;
    /**
     * Only getUsedGoodsList sends this value and mUsedGoodsTypeCode. getUsedType sends only the
     * community id.
     */
    private int mIsFlag;
    private String mUsedGoodsTypeCode;
    /**
     * getUsedType's observer reads this field when the response arrives. A listener set after the
     * request was sent but before the reply therefore receives that earlier request's result.
     */
    private IGoodsTypeListener mIGoodsTypeListener;
    /**
     * getUsedGoodsList copies this field when the request is sent, so replacing it later does not
     * change where a pending result goes.
     */
    private IUsedGoodsTypeDataListener mIUsedGoodsTypeDataListener;

    //1.构造函数私有化
    private UsedApi() {
    }

    /**
     * The holder class is loaded, and the single instance built, on the first getInstance call.
     */
    private static class UsedApiHolder {
        private static final UsedApi USED_API = new UsedApi();
    }

    //2.通过静态方法返回单例对象
    public static UsedApi getInstance() {
        return UsedApiHolder.USED_API;
    }


    /**
     * This overwrites fields that every caller of the singleton shares, and the values stay until
     * the next call. It returns this so that a listener setter can be chained on.
     */
    public UsedApi setApiData(Activity mActivity,long mCommunityId, int mIsFlag, String mUsedGoodsTypeCode) {
        this.mActivity = mActivity;
        this.mCommunityId = mCommunityId;
        this.mIsFlag = mIsFlag;
        this.mUsedGoodsTypeCode = mUsedGoodsTypeCode;
        return this;
    }


    /**
     * The request runs inside this call, so mCommunityId must already be set by setApiData.
     */
    public void usedTypeListener(IGoodsTypeListener iGoodsTypeListener) {
        this.mIGoodsTypeListener = iGoodsTypeListener;
        //调用接口
        getUsedType();
    }

    /**
     * This sends the stored community id, flag and type code as they are when the call is made.
     */
    public void usedTypeDataListener(IUsedGoodsTypeDataListener iUsedGoodsTypeDataListener) {
        this.mIUsedGoodsTypeDataListener = iUsedGoodsTypeDataListener;
        //调用接口
        getUsedGoodsList();
    }

    private void getUsedType() {
        NetWorkManager.getRequest()
                .getUsedGoodsType(mCommunityId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<GoodsType>>>() {
                    @Override
                    public void onNext(Response<List<GoodsType>> usedGoodsListResponse) {
                        // A null listener drops the result, and the log line inside this block is
                        // skipped as well.
                        if (mIGoodsTypeListener != null) {
                            mIGoodsTypeListener.goodsTypeListListener(Api.data(usedGoodsListResponse.getData()));
                            // Logs the first type's name, or a fixed placeholder text when the
                            // list is empty or missing.
                            Logger.e("GoodsType--->" + (usedGoodsListResponse.getData() != null && usedGoodsListResponse.getData().size() != 0 ? usedGoodsListResponse.getData().get(0).name : "没有商品分类标签数据"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast shows the exception message, using the application context of
                        // the activity from the most recent setApiData call.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        // Both arguments are ignored. The superclass always gets the stored
                        // activity, with LoginActivity as the target class.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }

    /**
     * The flag and type code narrow the list. The list goes to the listener copied on the next
     * line, not to the field.
     */
    private void getUsedGoodsList() {
        final IUsedGoodsTypeDataListener listener = mIUsedGoodsTypeDataListener;
        NetWorkManager.getRequest()
                .getUsedGoodsList(mCommunityId, mIsFlag, mUsedGoodsTypeCode)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<UsedGoodsTypeListBean>>>() {
                    @Override
                    public void onNext(Response<List<UsedGoodsTypeListBean>> usedGoodsListResponse) {
                        // The listener taken when the request was sent gets the list, so each
                        // page receives its own; a null listener drops it.
                        if (listener != null) {
                            listener.usedGoodsTypeDetailsListener(Api.data(usedGoodsListResponse.getData()));
                            // This writes the same log as getUsedType: the first entry's name, or
                            // the fixed text when the list is null or empty.
                            Logger.e("GoodsType--->" + (usedGoodsListResponse.getData() != null && usedGoodsListResponse.getData().size() != 0 ? usedGoodsListResponse.getData().get(0).name : "没有商品分类标签数据"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in getUsedType, the activity read here is whichever one setApiData
                        // stored last.
                        Toast.makeText(mActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> toClass) {
                        // The given activity and class are replaced by the stored activity and
                        // LoginActivity, the same as in getUsedType.
                        super.setActivity(mActivity, LoginActivity.class);
                    }
                });
    }
}
