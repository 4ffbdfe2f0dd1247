package com.telvonia.locallife.api.me.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.house.MeAddBuildingBean;
import com.example.networklibrary.network.api.bean.me.house.MeAddMemberBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseBuildingBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseListBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseRegionBean;
import com.example.networklibrary.network.api.bean.me.house.MeHouseRoomBean;
import com.example.networklibrary.network.api.bean.me.house.MeMemberListBean;
import com.example.networklibrary.network.api.bean.me.house.MeValidPeriodBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * 我的房屋相关方法
 */
public class MeHouseApi {

    /**
     * The single shared instance keeps only the last activity and params. Call setApiData right
     * before each listener method, or a request may read values meant for another one.
     */
    private Activity mActivity;
    private Object[] mParams;

    private IMeHouseListListener mIMeHouseListListener;
    private IMeHouseRegionListener mIMeHouseRegionListener;
    private IMeHouseBuildingListener mIMeHouseBuildingListener;
    private IMeHouseRoomListener mIMeHouseRoomListener;
    private IMeAddBuildingListener mIMeAddBuildingListener;
    private IMeDelBuildingListener mIMeDelBuildingListener;
    private IMeAddMemberListener mIMeAddMemberListener;
    private IMeSetValidPeriodListener mIMeSetValidPeriodListener;
    private IMeMemberListListener mIMeMemberListListener;

    /**
     * 单例模式
     */
    private static class MeHouseApiHolder{
        private static final MeHouseApi ME_HOUSE_API = new MeHouseApi();
    }

    private MeHouseApi(){
    }

    public static MeHouseApi getInstance(){
        return MeHouseApiHolder.ME_HOUSE_API;
    }

    /**
     * Params are positional and cast by each request:
     */
    public MeHouseApi setApiData(Activity activity, Object... params){
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * Each listener method stores its listener and starts the request at once. Calling the same
     * method again replaces the listener, so an earlier response still in flight reaches the new
     * one.
     */
    public void meHouseListListener(IMeHouseListListener listener){
        this.mIMeHouseListListener = listener;
        getHouseList();
    }

    public void meHouseRegionListener(IMeHouseRegionListener listener){
        this.mIMeHouseRegionListener = listener;
        getRegionTypeList();
    }

    public void meHouseBuildingListener(IMeHouseBuildingListener listener){
        this.mIMeHouseBuildingListener = listener;
        getBuildingList();
    }

    public void meHouseRoomListener(IMeHouseRoomListener listener){
        this.mIMeHouseRoomListener = listener;
        getRoomList();
    }

    public void meAddBuildingListener(IMeAddBuildingListener listener){
        this.mIMeAddBuildingListener = listener;
        addBuilding();
    }

    public void meDelBuildingListener(IMeDelBuildingListener listener){
        this.mIMeDelBuildingListener = listener;
        delBuilding();
    }

    public void meAddMemberListener(IMeAddMemberListener listener){
        this.mIMeAddMemberListener = listener;
        addMember();
    }

    public void meSetValidPeriodListener(IMeSetValidPeriodListener listener){
        this.mIMeSetValidPeriodListener = listener;
        setValidPeriod();
    }

    public void meMemberListListener(IMeMemberListListener listener){
        this.mIMeMemberListListener = listener;
        memberList();
    }

    /**
     * The house list is fetched through getBuildingList and takes no params, so any values given
     * to setApiData are ignored here.
     */
    private void getHouseList(){
        NetWorkManager.getRequest()
                .getBuildingList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseListBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseListBean>> houseList) {
                        if (mIMeHouseListListener != null) {
                            // The list goes through Api.data before it reaches the listener.
                            mIMeHouseListListener.meHouseListListener(Api.data(houseList.getData()));
                        }
                    }

                    // Failures only show a toast with the error message. No listener method is
                    // called, here or in any other request of this class.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // Sets the "setActivity" flag in MMKV, then opens LoginActivity from the
                    // stored activity. The activity and cls arguments are not used.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void getRegionTypeList(){
        // mParams[0] must be boxed as Long. Passing 5 autoboxes to Integer and fails the cast,
        // while 5L works.
        NetWorkManager.getRequest()
                .getRegionType((Long)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseRegionBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseRegionBean>> houseRegionListResponse) {
                        if (mIMeHouseRegionListener != null) {
                            mIMeHouseRegionListener
                                    .meHouseRegionListener(Api.data(houseRegionListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void getBuildingList(){
        // Expects a Long and then an Integer, for example setApiData(activity, 3L, 2). Passing a
        // String second, as the room list needs, fails the cast.
        NetWorkManager.getRequest()
                .getBuildingNumber((Long)mParams[0],(Integer)mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseBuildingBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseBuildingBean>> houseBuildingListResponse) {
                        if (mIMeHouseBuildingListener != null) {
                            mIMeHouseBuildingListener
                                    .meHouseBuildingListener(Api.data(houseBuildingListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void getRoomList(){
        // Expects a Long and then a String. The second value differs in type from the building
        // list, so the two calls cannot share one params array.
        NetWorkManager.getRequest()
                .getRoomNumber((Long)mParams[0],(String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseRoomBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseRoomBean>> houseRoomListResponse) {
                        if (mIMeHouseRoomListener != null) {
                            mIMeHouseRoomListener
                                    .meHouseRoomListener(Api.data(houseRoomListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void addBuilding(){
        // mParams[0] must be a MeAddBuildingBean. The listener gets the server message and success
        // flag as they come.
        NetWorkManager.getRequest()
                .addBuilding((MeAddBuildingBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIMeAddBuildingListener != null) {
                            mIMeAddBuildingListener
                                    .meAddBuildingListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void delBuilding(){
        // mParams[0] must be a Long id. A boxed Integer fails the cast.
        NetWorkManager.getRequest()
                .delBuilding((Long)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIMeDelBuildingListener != null) {
                            mIMeDelBuildingListener
                                    .meDelBuildingListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void addMember(){
        // mParams[0] must be a MeAddMemberBean. The listener gets the server message and success
        // flag.
        NetWorkManager.getRequest()
                .addMember((MeAddMemberBean)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIMeAddMemberListener != null) {
                            mIMeAddMemberListener
                                    .meAddMemberListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void setValidPeriod(){
        // mParams[0] must be a MeValidPeriodBean. The listener gets the server message and success
        // flag.
        NetWorkManager.getRequest()
                .setValidPeriod((MeValidPeriodBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (mIMeSetValidPeriodListener != null) {
                            mIMeSetValidPeriodListener
                                    .meSetValidPeriodListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void memberList(){
        // mParams[0] must be a Long, the same type the region list reads.
        NetWorkManager.getRequest()
                .getMemberList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeMemberListBean>>>() {
                    @Override
                    public void onNext(Response<List<MeMemberListBean>> memberListResponse) {
                        // The check only matters if null was passed to meMemberListListener, since
                        // registering always stores the listener before the request starts.
                        if (mIMeMemberListListener != null) {
                            mIMeMemberListListener
                                    .meMemberListListener(Api.data(memberListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mActivity.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }
}
