/*
 * Screen for a user with no device, offering to bind a device or to open a lock by scanning a QR
 * code, plus an auto-start dialog on first runs. A button click records deviceType, ensures camera
 * permission and starts the scanner with request code 10017. onActivityResult splits the scanned
 * URL query into lock (m) and deviceVerifyCode (v), then either hands off to the address screen
 * for binding or sends an open-lock command. The unlock path polls the command status once a
 * second through mHandler message 10042, counted by timeCount. Polling stops on SUCCESS, FAILED, a
 * null reply or timeout, and each of these exits calls closeGetStatus to reset the shared polling
 * state.
 */
package com.telvonia.locallife.lfmf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.videolibra.video.MyProgressDialog;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videonetlibrary.zxing.activity.QrcodeCaptureActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.SelfStartingDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.utils.MobileSystemLevelUtl;
import com.telvonia.locallife.utils.OpenAutoStartUtil;
import com.telvonia.locallife.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 无设备页面
 */
public class NoDeviceActivity extends BaseActivity {

    @BindView(R.id.rl_blank_gress)
    RelativeLayout rlGress;

    /**
     * Read from preferences with a default of true, so the auto-start dialog is considered until
     * that key is stored as false.
     */
    private boolean isShowGuide;

    private String deviceType;

    /**
     * Taken from the scanned "v" parameter, or "" when the code carries only the "m" parameter.
     */
    private String deviceVerifyCode;
    private String lock;
    private String deviceScanType;

    private MyProgressDialog myProgressDialog;
    /**
     * Id of the pending open-lock command, sent with each status poll; closeGetStatus resets it to
     * "".
     */
    private String mCommandId;

    /**
     * Number of status requests made so far for the current unlock; commandStatus increments it
     * and closeGetStatus resets it to 0.
     */
    private int timeCount = 0;

    @Override
    public void initData() {

        isShowGuide = SpUtil.getInstance(mContext).getBoolean("IS_SHOW_GUIDE_MAIN", true);

        if (isShowGuide) {
            openSelfStarting();
        }
    }

    private void openSelfStarting() {
        // The dialog is built only while AUTO_START (default true) is still true; pressing either
        // button stores false, so later launches skip it.
        if (SpUtil.getInstance(mContext).get("AUTO_START", true)) {
            SelfStartingDialog selfStartingDialog = new SelfStartingDialog(mContext, getWindowManager(), Gravity.CENTER);
            selfStartingDialog.initDialog();
            selfStartingDialog.setContentText(mContext.getResources().getString(R.string.tv_self_starting_content));
            selfStartingDialog.setCancelText(mContext.getResources().getString(R.string.tv_self_starting_see_course));
            selfStartingDialog.setConfirmText(mContext.getResources().getString(R.string.to_config));

            // Mirrors the confirm listener. On a first press the label still differs from "close",
            // so isSelfStarting runs. Then, unless confirm was already relabelled, the cancel
            // button becomes "close" and the flag is saved. A second press on the now-"close"
            // button dismisses the dialog.
            selfStartingDialog.setOnCancelClickListener(new MyCallback() {
                @Override
                public void exec(Object... objects) {
                    if (TextUtils.equals(selfStartingDialog.getCancelText(),
                            mContext.getResources().getString(R.string.tv_self_starting_close))) {
                        selfStartingDialog.setDismiss();
                    } else {
                        isSelfStarting();
                    }

                    if (!TextUtils.equals(selfStartingDialog.getConfirmText(),
                            mContext.getResources().getString(R.string.tv_self_starting_close))) {
                        selfStartingDialog.setCancelText(mContext.getResources().getString(R.string.tv_self_starting_close));
                        SpUtil.getInstance(mContext).save("AUTO_START", false);
                    }
                }
            });

            // On a first press this opens the system auto-start settings. Unless cancel was
            // already relabelled "close", the confirm button becomes "close" and the flag is
            // saved. So whichever button is pressed first turns into the close button, and the
            // other keeps its action.
            selfStartingDialog.setOnConfirmClickListener(new MyCallback() {
                @Override
                public void exec(Object... objects) {
                    if (TextUtils.equals(selfStartingDialog.getConfirmText(),
                            mContext.getResources().getString(R.string.tv_self_starting_close))) {
                        selfStartingDialog.setDismiss();
                    } else {
                        OpenAutoStartUtil.jumpStartInterface(mContext);
                    }

                    if (!TextUtils.equals(selfStartingDialog.getCancelText(),
                            mContext.getResources().getString(R.string.tv_self_starting_close))) {
                        selfStartingDialog.setConfirmText(mContext.getResources().getString(R.string.tv_self_starting_close));
                        SpUtil.getInstance(mContext).save("AUTO_START", false);
                    }
                }
            });
        }
    }

    /**
     * 是否开启自启动
     */
    private void isSelfStarting() {
        // Builds a map of the trimmed, upper-cased brand (for example " abc " becomes "ABC") and
        // the level derived from SDK_INT, under the keys "brand" and "sysVersion".
        int isLevel = MobileSystemLevelUtl.getMobileSystemLevel(Build.VERSION.SDK_INT);
        String brand = Build.BRAND.trim().toUpperCase();

        Map<String, String> map = new HashMap<>();
        map.put("brand", brand);
        map.put("sysVersion", isLevel + "");

    }

    /**
     * The add-device and bind-device buttons lead to the same DEVICE_BIND flow; only the
     * scan-to-open button selects DEVICE_UNLOCK.
     */
    @OnClick({R.id.tv_blank_add_device, R.id.tv_blank_scan_open_lock, R.id.ly_back, R.id.tv_bind_device})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_blank_add_device:
            case R.id.tv_bind_device:
                deviceType = "DEVICE_BIND";
                getPermCameraInfo();
                break;
            case R.id.tv_blank_scan_open_lock:
                deviceType = "DEVICE_UNLOCK";
                getPermCameraInfo();
                break;
            case R.id.ly_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getPermCameraInfo() {
        // Before API 23 the camera permission is granted at install, so the scanner opens
        // directly. From API 23 on, a missing grant triggers a request with code 1007 instead of
        // scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1007);
            } else {
                jumpScanQrcode();
            }
        } else {
            jumpScanQrcode();
        }
    }

    private void jumpScanQrcode() {
        Intent intent = new Intent(this, QrcodeCaptureActivity.class);
        intent.putExtra("SCAN_TYPE", "QR_CODE");
        intent.putExtra("DEVICE_TYPE", deviceType);
        // The scanner gets deviceType as DEVICE_TYPE, and onActivityResult reads the flow back
        // from the result intent under the same key, matching on request code 10017.
        startActivityForResult(intent, 10017);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans are handled; a cancelled scan does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10017:
                    // Any exception here shows the same device-not-found toast as a non-matching
                    // code. That covers null data or result, a URL without a "?" part, and a
                    // parameter without a value such as "v=", whose split has no index 1.
                    try {
                        String result = data.getStringExtra("SCAN_RESULT");
                        Log.e("Mresult1111", "---------result-----------" + result);
                        // Example: "host/wx/wxcode?m=123&v=456" splits at "?" into "m=123&v=456",
                        // then into pairs, giving the map {m=123, v=456}. So lock is "123" and
                        // deviceVerifyCode is "456". A later duplicate key overwrites an earlier
                        // one.
                        if (result.contains("wx/wxcode?m=")) {
                            Map<String, String> map = new HashMap<>();
                            String[] splitWebSite = result.split("\\?");
                            String[] resultSplit = splitWebSite[1].split("&");
                            for (int i = 0; i < resultSplit.length; i++) {
                                String[] split2 = resultSplit[i].split("=");
                                if (split2[0] != null && split2[1] != null) {
                                    map.put(split2[0], split2[1]);
                                }
                            }
                            // The URL check guarantees "m" is present, so a one-entry map means
                            // there was no "v", and the verify code falls back to "".
                            if (map.size() == 1) {
                                lock = map.get("m");
                                deviceVerifyCode = "";
                            } else {
                                lock = map.get("m");
                                deviceVerifyCode = map.get("v");
                            }

                            // Reads the flow from the scanner's result intent rather than the
                            // deviceType field. If the value is neither DEVICE_BIND nor
                            // DEVICE_UNLOCK, nothing further happens.
                            deviceScanType = data.getStringExtra("DEVICE_TYPE");
                            if (TextUtils.equals(deviceScanType, "DEVICE_BIND")) {
                                getBindDeviceStatus();
                            } else if (TextUtils.equals(deviceScanType, "DEVICE_UNLOCK")) {
                                openScanLock();
                            }
                        } else {
                            ToastUtil.showShort(mContext, "设备不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, "设备不存在");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binding continues on the address screen in mode 1 with the scanned lock id, and this screen
     * is finished so back does not return here.
     */
    private void getBindDeviceStatus() {
        startActivity(new Intent(this, MeAddressActivity.class)
                .putExtra("addressType", 1)
                .putExtra("deviceNumber", lock));
        finish();
    }

    private void openScanLock() {
        LfmfApi.getInstance()
                .setApiData(this,lock)
                .openLock((code, message, mCommandId) -> {
                    if (null== mCommandId){
                        NoDeviceActivity.this.closeGetStatus();
                        return;
                    }
                    if (code==0){
                        ToastUtil.showShort(mContext,
                                NoDeviceActivity.this.getString(R.string.lock_perm_no));
                        NoDeviceActivity.this.closeGetStatus();
                    }else if (code==1){
                        if (!TextUtils.isEmpty(mCommandId)) {
                            Log.e("11111122", mCommandId);
                            this.mCommandId = mCommandId;
                            // The progress dialog is created before the first poll so every exit
                            // path through closeGetStatus can dismiss it.
                            openLockProgressDialog();
                            commandStatus();
                        } else {
                            ToastUtil.showShort(mContext,
                                    NoDeviceActivity.this.getString(R.string.lock_faile));
                            NoDeviceActivity.this.closeGetStatus();
                        }
                    }else if (code==2){
                        ToastUtil.showShort(mContext,
                                NoDeviceActivity.this.getString(R.string.lock_time_no));
                        NoDeviceActivity.this.closeGetStatus();
                    }else if (code==3){
                        ToastUtil.showShort(mContext,
                                NoDeviceActivity.this.getString(R.string.lock_open_failure));
                        NoDeviceActivity.this.closeGetStatus();
                    }
                });

    }

    /**
     * 开锁 进度框
     */
    private void openLockProgressDialog() {
        myProgressDialog = new MyProgressDialog(this, getWindowManager(), Gravity.CENTER);
        myProgressDialog.initDialog();
        myProgressDialog.setPromptText(getString(R.string.open_lock_ing));

        myProgressDialog.setCancelable(false);
    }


    private void setProgressDismiss() {
        if (null != myProgressDialog && myProgressDialog.isShowing()) {
            myProgressDialog.setDismiss();
        }
    }

    /**
     * Shared teardown for every exit. It removes any queued 10042 message so no poll fires after
     * the outcome is known, and resets the id and counter so the next unlock starts from zero.
     */
    private void closeGetStatus() {
        setProgressDismiss();
        rlGress.setVisibility(View.GONE);
        mHandler.removeMessages(10042);
        mCommandId = "";
        timeCount = 0;
    }

    private void commandStatus() {
        // The counter goes up before each request. Trace: the handler message seen at count 15
        // sends request 16, and the next message sees 16 > 15 and times out, so at most 16
        // requests go out about a second apart.
        timeCount++;
        LfmfApi.getInstance()
                .setApiData(this,mCommandId)
                .commandStatus(data -> {
                    // A null reply is treated like FAILED and ends polling.
                    if (data==null){
                        MyToast.errorShortToast("开锁失败");
                        NoDeviceActivity.this.closeGetStatus();
                        return;
                    }
                    if (TextUtils.equals(data.status, "SUCCESS")) {
                        closeGetStatus();
                        MyToast.successShortToast("开锁成功");
                    } else if (TextUtils.equals(data.status, "FAILED")) {
                        closeGetStatus();
                        MyToast.errorShortToast("开锁失败");
                    } else {
                        // still pending: poll the lock status again in one second
                        mHandler.sendEmptyMessageDelayed(10042, 1000);
                    }
                });

    }

    /**
     * Created without a Looper argument during activity construction, so it runs on the main
     * thread. Each 10042 message either times out or issues the next poll.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10042) {
                // Reached only after a pending reply, once more than 15 requests have been made.
                if (timeCount > 15) {
                    closeGetStatus();
                    ToastUtil.showShort(mContext, getString(R.string.lock_open_failure));
                } else {
                    commandStatus();
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_no_device;
    }
}
