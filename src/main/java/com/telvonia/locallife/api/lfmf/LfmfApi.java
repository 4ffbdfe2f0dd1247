/*
 * Sends the express-box, lock, monitor-photo, Wi-Fi, message and family requests through
 * NetWorkManager and hands each result to a listener given for that request. A caller first stores
 * an activity and positional arguments on the shared instance with setApiData, then calls one
 * public method. That method saves its listener and at once runs the matching private sender. Each
 * sender copies the activity and listener into locals, clears both fields, casts whatever
 * arguments it needs out of mParams, and subscribes an observer to the request after composing
 * result handling and scheduling onto it. Observers pass successes to the listener, show errors as
 * a short toast (the repair request excepted), and on session expiry set a stored flag and start
 * LoginActivity from the requesting activity.
 */
package com.telvonia.locallife.api.lfmf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.ExpressBox.DeviceRepairParamsBean;
import com.example.networklibrary.network.api.bean.lfmf.BindExpressBoxBean;
import com.example.networklibrary.network.api.bean.lfmf.DateMonitorBean;
import com.example.networklibrary.network.api.bean.lfmf.DeleteMonitorPhotoBean;
import com.example.networklibrary.network.api.bean.lfmf.DeviceUsedRecordBean;
import com.example.networklibrary.network.api.bean.lfmf.EverydayPhotoBean;
import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;
import com.example.networklibrary.network.api.bean.lfmf.InstallWifiBean;
import com.example.networklibrary.network.api.bean.lfmf.MessageReadBean;
import com.example.networklibrary.network.api.bean.lfmf.MonitorHistoryBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.example.videolibra.video.bean.device.FamilyListBean;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.List;

/**
 * Singleton wrapper around the express-box, family and monitor requests. Callers call setApiData
 * and then one request method. Request arguments travel as an untyped positional array. Each
 * request takes the activity and its listener from the fields when it is sent and clears them.
 */
public class LfmfApi {
    /**
     * Positional arguments from the last setApiData call, stored as the array reference itself.
     * Each sender casts the slots it needs, so the caller must put the right type at each index,
     * or the cast throws ClassCastException before the request is built. Unlike the activity and
     * listeners it is only ever assigned in setApiData and never cleared. A request sent without a
     * fresh setApiData therefore reads whatever array was stored before, and a request made before
     * any setApiData finds the array null.
     */
    private Object[] mParams;
    /**
     * Used only inside setActivity callbacks to start LoginActivity. Each request takes it when it
     * is sent and clears it, so the callback uses the activity that made the request.
     */
    private Activity mActivity;
    /**
     * One listener field per request kind. Each request takes its field when it is sent and clears
     * it, so every result goes to the listener given with that request.
     */
    private IBindExpressBoxListener mIBindExpressBoxListener;
    private IUnBindExpressBoxListener mIUnBindExpressBoxListener;
    private IOpenLock mIOpenLock;
    private ICommandStatusListener mICommandStatusListener;
    private IMonitorPictureListener mIMonitorPictureListener;
    private IEverydayPhotoListener mIEverydayPhotoListener;
    private IDateMonitorListener mIDateMonitorListener;
    private IDeleteMonitorPhotoListener mIDeleteMonitorPhotoListener;
    private IExpressBoxListener mIExpressBoxListener;
    private IInstallWifiListener mIInstallWifiListener;
    private IMessageReadListener mIMessageReadListener;
    private IQuitFamilyListener mIQuitFamilyListener;
    private IFamilyListListener mIFamilyListListener;
    private IRemovePersonListener mIRemovePersonListener;
    private IDeviceRepairListener mRepairListener;
    private IUsedRecordListener mIUsedRecordListener;

    /**
     * Private so that the holder builds the only instance. Every caller shares its fields, so
     * setApiData and the request method that follows belong together back to back.
     */
    private LfmfApi() {
    }

    /**
     * Holder idiom: the nested class is initialised on the first getInstance call. The JVM's
     * class-initialisation rules run that creation once, so the instance is built lazily without
     * explicit locking.
     */
    private static class LfmfApiHolder {
        private static final LfmfApi LFMF_API = new LfmfApi();
    }

    public static LfmfApi getInstance() {
        return LfmfApiHolder.LFMF_API;
    }

    /**
     * Returns this so calls chain, as in getInstance().setApiData(this,
     * deviceNumber).openLock(listener). A null activity is accepted here but leaves host null in
     * the sender, and the session-expiry callback starts LoginActivity from host. Passing no extra
     * arguments stores an empty array, so any sender that reads slot 0 then throws
     * ArrayIndexOutOfBoundsException.
     */
    public LfmfApi setApiData(Activity mActivity, Object... mParams) {
        this.mActivity = mActivity;
        this.mParams = mParams;
        return this;
    }

    /**
     * Every public request method has this shape: store the listener, then send at once, so the
     * sender reads and clears the field within the same call. This one expects a
     * BindExpressBoxBean at mParams[0], and its listener gets the success flag and the message.
     */
    public void bindExpressBox(IBindExpressBoxListener listener) {
        this.mIBindExpressBoxListener = listener;
        bindExpressBoxData();
    }

    /**
     * The listener receives the success flag and message taken from the response.
     */
    public void unBindExpressBox(IUnBindExpressBoxListener listener) {
        this.mIUnBindExpressBoxListener = listener;
        unBindExpressBoxData();
    }

    /**
     * Expects a String at mParams[0]. The listener gets the success flag, the message, and the
     * value Api.dataBean derives from the response data's commandId.
     */
    public void openLock(IOpenLock listener) {
        this.mIOpenLock = listener;
        openLockData();
    }

    /**
     * Expects a String at mParams[0]. The listener receives the response's data object unchanged.
     */
    public void commandStatus(ICommandStatusListener listener) {
        this.mICommandStatusListener = listener;
        commandStatusData();
    }

    /**
     * Expects a String and then two Integers. An int literal such as 2 autoboxes to Integer and
     * passes, while a Long or a String in slot 1 or 2 throws ClassCastException in the sender.
     */
    public void monitorPicture(IMonitorPictureListener listener) {
        this.mIMonitorPictureListener = listener;
        monitorPictureData();
    }

    /**
     * Expects a String at mParams[0]. The returned list passes through Api.data before it reaches
     * the listener.
     */
    public void everydayPhoto(IEverydayPhotoListener listener) {
        this.mIEverydayPhotoListener = listener;
        everydayPhotoData();
    }

    public void dateMonitor(IDateMonitorListener listener) {
        this.mIDateMonitorListener = listener;
        dateMonitorData();
    }

    /**
     * Expects a DeleteMonitorPhotoBean at mParams[0]. The listener gets the success flag and
     * message.
     */
    public void deleteMonitorPhoto(IDeleteMonitorPhotoListener listener) {
        this.mIDeleteMonitorPhotoListener = listener;
        deleteMonitorPhotoData();
    }

    /**
     * Expects a Long at mParams[0] and a String at mParams[1]. Passing a bare int such as 5
     * autoboxes to Integer and fails the Long cast, so callers write 5L.
     */
    public void expressBoxListener(IExpressBoxListener listener) {
        this.mIExpressBoxListener = listener;
        expressBoxData();
    }

    /**
     * Expects an InstallWifiBean at mParams[0]. The same object also supplies deviceNumber for the
     * fallback path in installWifiData.
     */
    public void installWifiListener(IInstallWifiListener listener) {
        this.mIInstallWifiListener = listener;
        installWifiData();
    }

    /**
     * The sender reads nothing from mParams. setApiData is still needed for the activity that the
     * session-expiry callback starts LoginActivity from.
     */
    public void messageReadListener(IMessageReadListener listener) {
        this.mIMessageReadListener = listener;
        messageReadData();
    }

    /**
     * Expects one String at mParams[0]. The listener receives the success flag and message.
     */
    public void quitFamilyListener(IQuitFamilyListener listener) {
        this.mIQuitFamilyListener = listener;
        quitFamily();
    }

    /**
     * Expects one String at mParams[0]. The listener gets the FamilyListBean list straight from
     * the response.
     */
    public void queryFamilyListListener(IFamilyListListener listener) {
        this.mIFamilyListListener = listener;
        queryFamily();
    }
    /**
     * Expects two Strings at mParams[0] and mParams[1]. They are sent in that order.
     */
    public void removePersonListener(IRemovePersonListener listener) {
        this.mIRemovePersonListener = listener;
        removePerson();
    }
    /**
     * Expects a DeviceRepairParamsBean at mParams[0]. This is the one request whose failures reach
     * the listener instead of a toast.
     */
    public void deviceRepairListener(IDeviceRepairListener listener) {
        this.mRepairListener = listener;
        deviveRepair();
    }
    /**
     * Expects one String at mParams[0]. The record list goes to showList untouched.
     */
    public void deviceUsedRecord(IUsedRecordListener listener){
        this.mIUsedRecordListener = listener;
        queryRecord();
    }


    /**
     * Same pattern as every sender below: snapshot the fields, clear them, build the request from
     * mParams, subscribe an observer.
     */
    private void queryRecord() {
        // The anonymous observer captures these locals. Its callbacks therefore keep this
        // request's activity and listener, even after a later setApiData or request overwrites or
        // clears the fields.
        final Activity host = mActivity;
        final IUsedRecordListener listener = mIUsedRecordListener;
        // Clearing happens before the request is built. If the cast of mParams throws, the fields
        // are already empty and the listener is never called.
        mActivity = null;
        mIUsedRecordListener = null;
        NetWorkManager.getRequest().queryDeviceUsedRecord((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DeviceUsedRecordBean>>>() {

                    @Override
                    public void onNext(Response<List<DeviceUsedRecordBean>> response) {
                        // The null check covers a caller that passed null to the public method.
                        // The response is then dropped without a callback.
                        if (listener != null) {

                            // Unlike the senders that use Api.data, this hands over the raw list
                            // from the response.
                            listener.showList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error reaches the user only as a toast of the throwable's message.
                        // The listener gets no callback, so a screen waiting on it has to handle
                        // that on its own.
                        MyToast.promptShortToast(t.getMessage());
                    }

                    // Both arguments are ignored. The flag "setActivity" is stored as true before
                    // LoginActivity is started from the activity that made the request.
                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });

    }


    //报修
    private void deviveRepair(){
        final Activity host = mActivity;
        final IDeviceRepairListener listener = mRepairListener;
        mActivity = null;
        mRepairListener = null;
        // Failures here go to the listener's onErrorListener rather than to a toast.
        NetWorkManager.getRequest().addDeviceRepair((DeviceRepairParamsBean) mParams[0]).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            // Only the success flag reaches showResult. The response message is
                            // not passed on, unlike removePerson and quitFamily.
                            listener.showResult(response.getSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // onErrorListener carries no detail. The throwable goes only to
                        // super.onError.
                        if (listener != null) {
                            listener.onErrorListener();
                        }
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));

                    }
                });

    }
    //移除家庭成员
    private void removePerson() {
        final Activity host = mActivity;
        final IRemovePersonListener listener = mIRemovePersonListener;
        mActivity = null;
        mIRemovePersonListener = null;
        // Both slots must be Strings. Because they are positional, swapping them in setApiData
        // sends each value in the other's place without any error.
        NetWorkManager.getRequest().removeExpressBoxFamily((String) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {

                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            listener.showRemoveResult(response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        // Every sender writes the same flag key here, so whichever request meets
                        // session expiry sets the one shared setting before LoginActivity starts.
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    //查询家庭成员
    private void queryFamily() {
        final Activity host = mActivity;
        final IFamilyListListener listener = mIFamilyListListener;
        mActivity = null;
        mIFamilyListListener = null;
        // A single String comes from slot 0. As in queryRecord, the list is not passed through
        // Api.data.
        NetWorkManager.getRequest().queryFamilyList((String) mParams[0]).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<FamilyListBean>>>() {

                    @Override
                    public void onNext(Response<List<FamilyListBean>> response) {
                        if (listener != null) {
                            listener.showListResult(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    //退出家庭
    private void quitFamily() {
        final Activity host = mActivity;
        final IQuitFamilyListener listener = mIQuitFamilyListener;
        mActivity = null;
        mIQuitFamilyListener = null;
        NetWorkManager.getRequest().quitFamily((String) mParams[0]).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            listener.quitFamily(response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void bindExpressBoxData() {
        final Activity host = mActivity;
        final IBindExpressBoxListener listener = mIBindExpressBoxListener;
        mActivity = null;
        mIBindExpressBoxListener = null;
        // Any other type at slot 0 fails the cast before the request is created, and the listener
        // field is already cleared by then.
        NetWorkManager.getRequest().bindExpressBox((BindExpressBoxBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            listener.bindExpressBoxListener(response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void unBindExpressBoxData() {
        final Activity host = mActivity;
        final IUnBindExpressBoxListener listener = mIUnBindExpressBoxListener;
        mActivity = null;
        mIUnBindExpressBoxListener = null;
        // Expects the device number and the SMS code as Strings at mParams[0] and mParams[1].
        NetWorkManager.getRequest().unBindExpressBox((String) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            listener.unBindExpressBoxListener(response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void openLockData() {
        final Activity host = mActivity;
        final IOpenLock listener = mIOpenLock;
        mActivity = null;
        mIOpenLock = null;
        NetWorkManager.getRequest().openLock((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            listener.openLockListener(response.getSuccess(), response.getMsg(), Api.dataBean(response.getData().commandId));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void commandStatusData() {
        final Activity host = mActivity;
        final ICommandStatusListener listener = mICommandStatusListener;
        mActivity = null;
        mICommandStatusListener = null;
        // Slot 0 must be a String. The response carries CommonEmptyData, which goes to the
        // listener as is.
        NetWorkManager.getRequest().commandStatus((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            // The data object goes straight through, without Api.data or
                            // Api.dataBean.
                            listener.commandStatusListener(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void monitorPictureData() {
        final Activity host = mActivity;
        final IMonitorPictureListener listener = mIMonitorPictureListener;
        mActivity = null;
        mIMonitorPictureListener = null;
        // The two Integers become strings by concatenation with "", so page 3 is sent as "3". A
        // null in either slot passes the cast and is sent as the text "null" rather than throwing.
        NetWorkManager.getRequest().getMonitorPictureList((String) mParams[0], (Integer) mParams[1] + "", (Integer) mParams[2] + "")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MonitorHistoryBean>>>() {
                    @Override
                    public void onNext(Response<List<MonitorHistoryBean>> response) {
                        if (listener != null) {
                            try {
                                // Api.data and the listener both run inside this try. Any
                                // exception from either is only logged under the tag TAG, so the
                                // caller gets neither the list nor a toast.
                                listener.monitorPictureListener(Api.data(response.getData()));
                            } catch (Exception e) {
                                Log.d("TAG", "onNext: ====" + e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void everydayPhotoData() {
        final Activity host = mActivity;
        final IEverydayPhotoListener listener = mIEverydayPhotoListener;
        mActivity = null;
        mIEverydayPhotoListener = null;
        NetWorkManager.getRequest().getEverydayPhotoList((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<EverydayPhotoBean>>>() {
                    @Override
                    public void onNext(Response<List<EverydayPhotoBean>> response) {
                        if (listener != null) {
                            // Unlike monitorPictureData, a throw from Api.data or the listener
                            // here is not caught.
                            listener.everydayPhotoListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void dateMonitorData() {
        final Activity host = mActivity;
        final IDateMonitorListener listener = mIDateMonitorListener;
        mActivity = null;
        mIDateMonitorListener = null;
        // Expects mParams[0] and mParams[1] both as Strings, and the page in mParams[2] as an Integer.
        NetWorkManager.getRequest().getDateMonitorList((String) mParams[0], (String) mParams[1], (Integer) mParams[2] + "")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DateMonitorBean>>>() {
                    @Override
                    public void onNext(Response<List<DateMonitorBean>> response) {
                        if (listener != null) {
                            // The list passes through Api.data before delivery.
                            listener.dateMonitorListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void deleteMonitorPhotoData() {
        final Activity host = mActivity;
        final IDeleteMonitorPhotoListener listener = mIDeleteMonitorPhotoListener;
        mActivity = null;
        mIDeleteMonitorPhotoListener = null;
        // The bean at slot 0 is passed to deleteMonitorPhoto exactly as the caller built it.
        NetWorkManager.getRequest().deleteMonitorPhoto((DeleteMonitorPhotoBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            // The listener receives the success flag and message, the same pair as
                            // bind and unbind.
                            listener.deleteMonitorPhotoListener(response.getSuccess(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void expressBoxData() {
        final Activity host = mActivity;
        final IExpressBoxListener listener = mIExpressBoxListener;
        mActivity = null;
        mIExpressBoxListener = null;
        // Order matters: the Long must be first and the String second, matching the two casts.
        NetWorkManager.getRequest().getExpressBoxList((Long) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ExpressBoxBean>>>() {
                    @Override
                    public void onNext(Response<List<ExpressBoxBean>> response) {
                        if (listener != null) {
                            // The list passes through Api.data before delivery.
                            listener.expressBoxListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void installWifiData() {
        final Activity host = mActivity;
        final IInstallWifiListener listener = mIInstallWifiListener;
        mActivity = null;
        mIInstallWifiListener = null;
        // Kept in a local so the observer can read deviceNumber from the same bean in the catch
        // path.
        InstallWifiBean mInstallWifiBean = (InstallWifiBean) mParams[0];
        NetWorkManager.getRequest().installWifi((InstallWifiBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            try {
                                // If anything in this call throws, the catch calls the listener
                                // again with the bean's deviceNumber as the third argument. That
                                // includes response.getData() being null, Api.dataBean failing, or
                                // the listener itself. A listener that throws here is therefore
                                // invoked a second time.
                                listener.installWifiListener(response.getSuccess(), response.getMsg(), Api.dataBean(response.getData().commandId));
                            } catch (Exception e) {
                                listener.installWifiListener(response.getSuccess(), response.getMsg(), mInstallWifiBean.deviceNumber);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }

    private void messageReadData() {
        final Activity host = mActivity;
        final IMessageReadListener listener = mIMessageReadListener;
        mActivity = null;
        mIMessageReadListener = null;
        // No arguments are read, so the stored mParams stays in place for whatever request comes
        // next.
        NetWorkManager.getRequest().getExpressBoxMessage()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MessageReadBean>>>() {
                    @Override
                    public void onNext(Response<List<MessageReadBean>> response) {
                        if (listener != null) {
                            // The message list passes through Api.data before delivery.
                            listener.messageReadListener(Api.data(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        host.startActivity(new Intent(host, LoginActivity.class));
                    }
                });
    }
}
