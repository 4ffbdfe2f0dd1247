/*
 * Singleton that sends nine house-related requests (house, region, building, room and member
 * lists; adding and deleting buildings; adding members; setting a valid period) and hands each
 * result to its own listener. A caller runs setApiData(activity, params...) and then one listener
 * method, which stores the listener and starts the matching private request. That request moves
 * the activity and listener into locals, clears both fields, reads its values from mParams by
 * index and subscribes with a MyObserver. onNext forwards the data or the message and success
 * value, onError only shows a toast, and setActivity sets an MMKV flag and opens LoginActivity.
 */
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
     * The single shared instance keeps only the last params, and the activity only until the next
     * request takes it and clears the field. Call setApiData right before each listener method, or
     * a request may read values meant for another one.
     */
    private Activity mActivity;
    /**
     * Positional values from setApiData; each request reads fixed indexes and casts them, so order
     * and boxed type must match that request, and a missing index throws
     * ArrayIndexOutOfBoundsException. Values are read while the request is built, so a later
     * setApiData does not change a request already sent.
     */
    private Object[] mParams;

    /**
     * Each listener field is non-null only between its listener method and the start of its
     * request, which moves it into a local and sets the field back to null.
     */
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
        /**
         * The JVM runs this initializer once, when the holder class first loads on the first
         * getInstance call.
         */
        private static final MeHouseApi ME_HOUSE_API = new MeHouseApi();
    }

    /**
     * Private so getInstance is the only way to reach the instance.
     */
    private MeHouseApi(){
    }

    /**
     * Returns the same instance on every call, so mActivity, mParams and the listener fields are
     * shared by all callers.
     */
    public static MeHouseApi getInstance(){
        return MeHouseApiHolder.ME_HOUSE_API;
    }

    /**
     * Returns this for chaining, e.g. getInstance().setApiData(activity,
     * 12L).meHouseRegionListener(l). With no params mParams is an empty array, which only
     * getHouseList accepts, since every other request reads mParams[0].
     */
    public MeHouseApi setApiData(Activity activity, Object... params){
        this.mActivity = activity;
        this.mParams = params;
        return this;
    }

    /**
     * Each listener method stores its listener and starts the request at once; the request takes
     * the listener and the activity with it and clears both fields. Calling the same method again
     * does not redirect an earlier response still in flight; it reaches the listener it was sent
     * with.
     */
    public void meHouseListListener(IMeHouseListListener listener){
        this.mIMeHouseListListener = listener;
        getHouseList();
    }

    /**
     * Needs mParams set to one Long before this call.
     */
    public void meHouseRegionListener(IMeHouseRegionListener listener){
        this.mIMeHouseRegionListener = listener;
        getRegionTypeList();
    }

    /**
     * Needs mParams set to a Long then an Integer before this call.
     */
    public void meHouseBuildingListener(IMeHouseBuildingListener listener){
        this.mIMeHouseBuildingListener = listener;
        getBuildingList();
    }

    /**
     * Needs mParams set to a Long then a String before this call.
     */
    public void meHouseRoomListener(IMeHouseRoomListener listener){
        this.mIMeHouseRoomListener = listener;
        getRoomList();
    }

    /**
     * Needs mParams set to one MeAddBuildingBean before this call.
     */
    public void meAddBuildingListener(IMeAddBuildingListener listener){
        this.mIMeAddBuildingListener = listener;
        addBuilding();
    }

    /**
     * Needs mParams set to one Long before this call.
     */
    public void meDelBuildingListener(IMeDelBuildingListener listener){
        this.mIMeDelBuildingListener = listener;
        delBuilding();
    }

    /**
     * Needs mParams set to one MeAddMemberBean before this call.
     */
    public void meAddMemberListener(IMeAddMemberListener listener){
        this.mIMeAddMemberListener = listener;
        addMember();
    }

    /**
     * Needs mParams set to one MeValidPeriodBean before this call.
     */
    public void meSetValidPeriodListener(IMeSetValidPeriodListener listener){
        this.mIMeSetValidPeriodListener = listener;
        setValidPeriod();
    }

    /**
     * Needs mParams set to one Long before this call.
     */
    public void meMemberListListener(IMeMemberListListener listener){
        this.mIMeMemberListListener = listener;
        memberList();
    }

    private void getHouseList(){
        // Snapshots the activity and listener before clearing the fields, so this request's
        // callbacks keep them even if another request reuses the fields before the response
        // arrives.
        final Activity host = mActivity;
        final IMeHouseListListener listener = mIMeHouseListListener;
        mActivity = null;
        mIMeHouseListListener = null;

        // Reads nothing from mParams, so setApiData(activity) with no values is enough here.
        NetWorkManager.getRequest()
                .getBuildingList()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseListBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseListBean>> houseList) {
                        // The listener is null when null was passed in; the data is then dropped.
                        if (listener != null) {
                            listener.meHouseListListener(Api.data(houseList.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; the listener gets no callback, so a caller
                        // waiting on it hears nothing after a failure.
                        super.onError(e);
                        // host is the activity taken at send time; it is null, and this line
                        // throws, if no setApiData ran after the previous request cleared
                        // mActivity.
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // Sets the "setActivity" flag in MMKV, then opens LoginActivity from the
                    // activity taken when the request was sent. The activity and cls arguments are
                    // not used.
                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void getRegionTypeList(){
        final Activity host = mActivity;
        final IMeHouseRegionListener listener = mIMeHouseRegionListener;
        mActivity = null;
        // The fields are cleared before the cast below, so even if that cast throws, the next call
        // starts with empty fields.
        mIMeHouseRegionListener = null;

        // mParams[0] must be a boxed Long: setApiData(a, 7) boxes 7 as an Integer and this cast
        // throws ClassCastException, while setApiData(a, 7L) sends getRegionType(7L).
        NetWorkManager.getRequest()
                .getRegionType((Long)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseRegionBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseRegionBean>> houseRegionListResponse) {
                        if (listener != null) {
                            listener
                                    .meHouseRegionListener(Api.data(houseRegionListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void getBuildingList(){
        final Activity host = mActivity;
        final IMeHouseBuildingListener listener = mIMeHouseBuildingListener;
        mActivity = null;
        mIMeHouseBuildingListener = null;

        // Needs a Long then an Integer: setApiData(a, 12L, 3) sends getBuildingNumber(12L, 3),
        // while setApiData(a, 12L, 3L) fails the Integer cast.
        NetWorkManager.getRequest()
                .getBuildingNumber((Long)mParams[0],(Integer)mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseBuildingBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseBuildingBean>> houseBuildingListResponse) {
                        if (listener != null) {
                            listener
                                    .meHouseBuildingListener(Api.data(houseBuildingListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void getRoomList(){
        final Activity host = mActivity;
        final IMeHouseRoomListener listener = mIMeHouseRoomListener;
        mActivity = null;
        mIMeHouseRoomListener = null;

        // Needs a Long then a String; unlike getBuildingList the second value is a String, so
        // setApiData(a, 12L, 3) fails that cast with ClassCastException.
        NetWorkManager.getRequest()
                .getRoomNumber((Long)mParams[0],(String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeHouseRoomBean>>>() {
                    @Override
                    public void onNext(Response<List<MeHouseRoomBean>> houseRoomListResponse) {
                        if (listener != null) {
                            listener
                                    .meHouseRoomListener(Api.data(houseRoomListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void addBuilding(){
        final Activity host = mActivity;
        final IMeAddBuildingListener listener = mIMeAddBuildingListener;
        mActivity = null;
        mIMeAddBuildingListener = null;

        // mParams[0] must be a MeAddBuildingBean the caller has filled in; any other type throws
        // ClassCastException before anything is sent.
        NetWorkManager.getRequest()
                .addBuilding((MeAddBuildingBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        // Passes the server message and success value unchanged; this class does
                        // not check success itself.
                        if (listener != null) {
                            listener
                                    .meAddBuildingListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed add reaches only the toast; meAddBuildingListener is not
                        // called.
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void delBuilding(){
        final Activity host = mActivity;
        final IMeDelBuildingListener listener = mIMeDelBuildingListener;
        mActivity = null;
        mIMeDelBuildingListener = null;

        // mParams[0] must be a Long; setApiData(a, 12L) sends delBuilding(12L).
        NetWorkManager.getRequest()
                .delBuilding((Long)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        // The listener gets the message and success value exactly as returned.
                        if (listener != null) {
                            listener
                                    .meDelBuildingListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void addMember(){
        final Activity host = mActivity;
        final IMeAddMemberListener listener = mIMeAddMemberListener;
        mActivity = null;
        mIMeAddMemberListener = null;

        // mParams[0] must be a MeAddMemberBean, passed to addMember as is.
        NetWorkManager.getRequest()
                .addMember((MeAddMemberBean)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (listener != null) {
                            listener
                                    .meAddMemberListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void setValidPeriod(){
        final Activity host = mActivity;
        final IMeSetValidPeriodListener listener = mIMeSetValidPeriodListener;
        mActivity = null;
        mIMeSetValidPeriodListener = null;

        // mParams[0] must be a MeValidPeriodBean, passed to setValidPeriod as is.
        NetWorkManager.getRequest()
                .setValidPeriod((MeValidPeriodBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> commonEmptyDataResponse) {
                        if (listener != null) {
                            listener
                                    .meSetValidPeriodListener(commonEmptyDataResponse.getMsg(),
                                            commonEmptyDataResponse.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void memberList(){
        final Activity host = mActivity;
        final IMeMemberListListener listener = mIMeMemberListListener;
        mActivity = null;
        mIMeMemberListListener = null;

        // mParams[0] must be a Long; a boxed Integer here throws ClassCastException before any
        // request is sent.
        NetWorkManager.getRequest()
                .getMemberList((Long) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MeMemberListBean>>>() {
                    @Override
                    public void onNext(Response<List<MeMemberListBean>> memberListResponse) {
                        // A null listener means the member list is dropped.
                        if (listener != null) {
                            listener
                                    .meMemberListListener(Api.data(memberListResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(host.getApplicationContext(),
                                e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> cls) {
                        MMKVUtil.setBoolKv("setActivity",true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }
}
