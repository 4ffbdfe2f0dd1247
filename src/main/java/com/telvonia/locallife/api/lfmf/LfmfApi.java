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
 * and then one request method. Request arguments travel as an untyped positional array, and the
 * callbacks read shared fields.
 */
public class LfmfApi {
    /**
     * Positional arguments for the next request. Each request method casts specific indexes to
     * specific types. A wrong type throws ClassCastException and a short array throws
     * ArrayIndexOutOfBoundsException, both synchronously, before anything is subscribed.
     */
    private Object[] mParams;
    /**
     * Used only inside setActivity callbacks to start LoginActivity. It is read when the callback
     * runs, so it is the activity from the latest setApiData call, not necessarily the one that
     * made the request.
     */
    private Activity mActivity;
    /**
     * One listener field per request kind. Each onNext reads its field when the response arrives,
     * so registering again for the same kind before then redirects the earlier result to the newer
     * listener.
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
     * Private so getInstance is the only way to obtain the object.
     */
    private LfmfApi() {
    }

    /**
     * Holder idiom: LFMF_API is created when this class is first initialised, on the first
     * getInstance call. JVM class initialisation makes that creation happen once even with
     * concurrent callers.
     */
    private static class LfmfApiHolder {
        private static final LfmfApi LFMF_API = new LfmfApi();
    }

    public static LfmfApi getInstance() {
        return LfmfApiHolder.LFMF_API;
    }

    /**
     * Must be called before every request because all requests share these two fields. Calling it
     * with no params leaves an empty array, and any request that reads mParams[0] then throws.
     */
    public LfmfApi setApiData(Activity mActivity, Object... mParams) {
        this.mActivity = mActivity;
        this.mParams = mParams;
        return this;
    }

    /**
     * Every public method below follows the same pattern: store the listener, then fire the
     * request at once. A null listener still sends the request. Its success result is dropped, and
     * errors still toast except for device repair.
     */
    public void bindExpressBox(IBindExpressBoxListener listener) {
        this.mIBindExpressBoxListener = listener;
        bindExpressBoxData();
    }

    public void unBindExpressBox(IUnBindExpressBoxListener listener) {
        this.mIUnBindExpressBoxListener = listener;
        unBindExpressBoxData();
    }

    public void openLock(IOpenLock listener) {
        this.mIOpenLock = listener;
        openLockData();
    }

    public void commandStatus(ICommandStatusListener listener) {
        this.mICommandStatusListener = listener;
        commandStatusData();
    }

    public void monitorPicture(IMonitorPictureListener listener) {
        this.mIMonitorPictureListener = listener;
        monitorPictureData();
    }

    public void everydayPhoto(IEverydayPhotoListener listener) {
        this.mIEverydayPhotoListener = listener;
        everydayPhotoData();
    }

    public void dateMonitor(IDateMonitorListener listener) {
        this.mIDateMonitorListener = listener;
        dateMonitorData();
    }

    public void deleteMonitorPhoto(IDeleteMonitorPhotoListener listener) {
        this.mIDeleteMonitorPhotoListener = listener;
        deleteMonitorPhotoData();
    }

    public void expressBoxListener(IExpressBoxListener listener) {
        this.mIExpressBoxListener = listener;
        expressBoxData();
    }

    public void installWifiListener(IInstallWifiListener listener) {
        this.mIInstallWifiListener = listener;
        installWifiData();
    }

    public void messageReadListener(IMessageReadListener listener) {
        this.mIMessageReadListener = listener;
        messageReadData();
    }

    public void quitFamilyListener(IQuitFamilyListener listener) {
        this.mIQuitFamilyListener = listener;
        quitFamily();
    }

    public void queryFamilyListListener(IFamilyListListener listener) {
        this.mIFamilyListListener = listener;
        queryFamily();
    }
    public void removePersonListener(IRemovePersonListener listener) {
        this.mIRemovePersonListener = listener;
        removePerson();
    }
    public void deviceRepairListener(IDeviceRepairListener listener) {
        this.mRepairListener = listener;
        deviveRepair();
    }
    public void deviceUsedRecord(IUsedRecordListener listener){
        this.mIUsedRecordListener = listener;
        queryRecord();
    }


    /**
     * Expects mParams[0] to be a String.
     */
    private void queryRecord() {
        NetWorkManager.getRequest().queryDeviceUsedRecord((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DeviceUsedRecordBean>>>() {

                    // The list is passed as returned by getData(), with no conversion through
                    // Api.data unlike the other list requests.
                    @Override
                    public void onNext(Response<List<DeviceUsedRecordBean>> response) {
                        if (mIUsedRecordListener != null) {

                            mIUsedRecordListener.showList(response.getData());
                        }
                    }

                    // super.onError runs first, then the error message is shown as a short toast.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.promptShortToast(t.getMessage());
                    }

                    // Both arguments are ignored. The flag "setActivity" is stored as true before
                    // LoginActivity is started from mActivity.
                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });

    }


    //报修
    private void deviveRepair(){
        // Expects mParams[0] to be a DeviceRepairParamsBean.
        NetWorkManager.getRequest().addDeviceRepair((DeviceRepairParamsBean) mParams[0]).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mRepairListener != null) {
                            // Only the success flag is reported; the server message is not passed
                            // on.
                            mRepairListener.showResult(response.getSuccess());
                        }
                    }

                    // This is the only request whose failure goes to its listener instead of a
                    // toast. With no listener set, a repair failure shows nothing beyond what
                    // super.onError does.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRepairListener != null) {
                            mRepairListener.onErrorListener();
                        }
                    }

                    @Override
                    public void setActivity(Activity loginActivity, Class<?> aClass) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                    }
                });

    }
    //移除家庭成员
    private void removePerson() {
        // Expects mParams[0] and mParams[1] both as Strings, in the order removeExpressBoxFamily
        // takes them.
        NetWorkManager.getRequest().removeExpressBoxFamily((String) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {

                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIRemovePersonListener != null) {
                            mIRemovePersonListener.showRemoveResult(response.getSuccess(), response.getMsg());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    //查询家庭成员
    private void queryFamily() {
        // Expects mParams[0] to be a String.
        NetWorkManager.getRequest().queryFamilyList((String) mParams[0]).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<FamilyListBean>>>() {

                    @Override
                    public void onNext(Response<List<FamilyListBean>> response) {
                        if (mIFamilyListListener != null) {
                            mIFamilyListListener.showListResult(response.getData());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    //退出家庭
    private void quitFamily() {
        // Expects mParams[0] to be a String.
        NetWorkManager.getRequest().quitFamily((String) mParams[0]).compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIQuitFamilyListener != null) {
                            mIQuitFamilyListener.quitFamily(response.getSuccess(), response.getMsg());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void bindExpressBoxData() {
        // Expects mParams[0] to be a BindExpressBoxBean.
        NetWorkManager.getRequest().bindExpressBox((BindExpressBoxBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIBindExpressBoxListener != null) {
                            mIBindExpressBoxListener.bindExpressBoxListener(response.getSuccess(), response.getMsg());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void unBindExpressBoxData() {
        // Expects the device number and the SMS code as Strings at mParams[0] and mParams[1].
        NetWorkManager.getRequest().unBindExpressBox((String) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIUnBindExpressBoxListener != null) {
                            mIUnBindExpressBoxListener.unBindExpressBoxListener(response.getSuccess(), response.getMsg());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void openLockData() {
        // Expects mParams[0] to be a String.
        NetWorkManager.getRequest().openLock((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIOpenLock != null) {
                            // The third argument comes from commandId in the response data through
                            // Api.dataBean, so this call depends on getData() being non-null.
                            mIOpenLock.openLockListener(response.getSuccess(), response.getMsg(), Api.dataBean(response.getData().commandId));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void commandStatusData() {
        // Expects mParams[0] to be a String.
        NetWorkManager.getRequest().commandStatus((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mICommandStatusListener != null) {
                            // The raw CommonEmptyData is passed on, not the success flag or
                            // message.
                            mICommandStatusListener.commandStatusListener(response.getData());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void monitorPictureData() {
        // mParams[1] and mParams[2] must be Integers and are sent as decimal strings. For example,
        // 2 and 20 become "2" and "20". A null Integer concatenates to the text "null" rather than
        // throwing.
        NetWorkManager.getRequest().getMonitorPictureList((String) mParams[0], (Integer) mParams[1] + "", (Integer) mParams[2] + "")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MonitorHistoryBean>>>() {
                    @Override
                    public void onNext(Response<List<MonitorHistoryBean>> response) {
                        if (mIMonitorPictureListener != null) {
                            // Any exception from Api.data or from the listener itself is logged
                            // and swallowed, so the listener receives nothing for this response.
                            try {
                                mIMonitorPictureListener.monitorPictureListener(Api.data(response.getData()));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void everydayPhotoData() {
        // Expects mParams[0] to be a String.
        NetWorkManager.getRequest().getEverydayPhotoList((String) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<EverydayPhotoBean>>>() {
                    @Override
                    public void onNext(Response<List<EverydayPhotoBean>> response) {
                        if (mIEverydayPhotoListener != null) {
                            mIEverydayPhotoListener.everydayPhotoListener(Api.data(response.getData()));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void dateMonitorData() {
        // Expects mParams[0] and mParams[1] both as Strings, and the page in mParams[2] as an Integer.
        NetWorkManager.getRequest().getDateMonitorList((String) mParams[0], (String) mParams[1], (Integer) mParams[2] + "")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<DateMonitorBean>>>() {
                    @Override
                    public void onNext(Response<List<DateMonitorBean>> response) {
                        if (mIDateMonitorListener != null) {
                            mIDateMonitorListener.dateMonitorListener(Api.data(response.getData()));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void deleteMonitorPhotoData() {
        NetWorkManager.getRequest().deleteMonitorPhoto((DeleteMonitorPhotoBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIDeleteMonitorPhotoListener != null) {
                            mIDeleteMonitorPhotoListener.deleteMonitorPhotoListener(response.getSuccess(), response.getMsg());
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void expressBoxData() {
        // mParams[0] must be boxed as a Long. An Integer such as 5 instead of 5L fails the cast.
        NetWorkManager.getRequest().getExpressBoxList((Long) mParams[0], (String) mParams[1])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<ExpressBoxBean>>>() {
                    @Override
                    public void onNext(Response<List<ExpressBoxBean>> response) {
                        if (mIExpressBoxListener != null) {
                            mIExpressBoxListener.expressBoxListener(Api.data(response.getData()));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void installWifiData() {
        // Captured before the request so the fallback in onNext still has the bean after mParams
        // has been replaced by a later setApiData call.
        InstallWifiBean mInstallWifiBean = (InstallWifiBean) mParams[0];
        NetWorkManager.getRequest().installWifi((InstallWifiBean) mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (mIInstallWifiListener != null) {
                            // The third argument is normally derived from commandId.
                            try {
                                mIInstallWifiListener.installWifiListener(response.getSuccess(), response.getMsg(), Api.dataBean(response.getData().commandId));
                            } catch (Exception e) {
                                mIInstallWifiListener.installWifiListener(response.getSuccess(), response.getMsg(), mInstallWifiBean.deviceNumber);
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }

    private void messageReadData() {
        // Takes no parameters and never reads mParams. setApiData still sets mActivity, which the
        // setActivity callback uses.
        NetWorkManager.getRequest().getExpressBoxMessage()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<MessageReadBean>>>() {
                    @Override
                    public void onNext(Response<List<MessageReadBean>> response) {
                        if (mIMessageReadListener != null) {
                            mIMessageReadListener.messageReadListener(Api.data(response.getData()));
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
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                });
    }
}
