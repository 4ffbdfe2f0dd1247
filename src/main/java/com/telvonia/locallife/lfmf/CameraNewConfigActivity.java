/*
 * Sends a camera's new Wi-Fi name and password to the server, then polls the resulting command
 * until it reports success or failure, showing progress on a round bar. initData reads the intent
 * extras and calls checkData, which starts modifyDeviceWifi. Once a command id comes back,
 * commandStatus and the handler's message 105 form a loop that ticks once per second. The counters
 * grass (bar progress) and timeNum (status queries made) are shared across that loop. Every ending
 * path clears pending messages and finishes the screen.
 */
package com.telvonia.locallife.lfmf;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.networklibrary.network.api.bean.lfmf.InstallWifiBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.utils.DensityUtil;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.view.RoundProgressBar;

/**
 *      设备进入联网界面
 */
public class CameraNewConfigActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "Fsh_M_CameraConfigA--";

    private RelativeLayout rlBack;
    // 圆形进度条
    private RoundProgressBar rpbGrass;

    /**
     * Progress value pushed to the bar; it also paces polling, since a status query runs only when
     * it reaches a multiple of 5.
     */
    private int grass = 0;
    /**
     * Number of status queries sent; the handler gives up once it exceeds 15.
     */
    private int timeNum = 0;

    private String deviceCode;

    private String wifiName;
    private String wifiPwd;

    /**
     * Command id returned by the install request and used by every status query.
     */
    private String commandIds;

    private int configStatus = 0;

    /**
     * Start time of the request; it is only logged.
     */
    private long startWifi;

    @Override
    public void initData() {
        StatusBarUtil.setStatusBar(this);
        rlBack = findViewById(R.id.rl_camera_config_back);
        rlBack.setOnClickListener(this);
        initRoundProgressBar();
        deviceCode = getIntent().getStringExtra("DEVICE_CODE");
        wifiName = getIntent().getStringExtra("WIFI_NAME");
        wifiPwd = getIntent().getStringExtra("WIFI_PWD");
        timeNum = 0;
        configStatus = 0;
        checkData();
    }

    /**
     * Only a non-empty name and password start the request. With one field empty a toast asks for
     * it; with both empty nothing is sent and no message appears.
     */
    private void checkData() {
        startWifi = System.currentTimeMillis();
        Log.d("SetWifi", "modifyDeviceWifi:-开始设置Wifi---> " + startWifi);
        Log.e("7777777======","=======wifiName:" + wifiName+"====deviceCode:"+deviceCode);
        if (!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
            modifyDeviceWifi();
        } else {
            if (TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
                ToastUtil.showShort(CameraNewConfigActivity.this, "请填写wifi名称");
            } else if (!TextUtils.isEmpty(wifiName) && TextUtils.isEmpty(wifiPwd)) {
                ToastUtil.showShort(CameraNewConfigActivity.this, "请填写wifi密码");
            }
        }
    }

    private void modifyDeviceWifi() {
        timeNum = 0;
        InstallWifiBean installWifiBean = new InstallWifiBean();
        installWifiBean.deviceNumber = deviceCode;
        installWifiBean.wifiName = wifiName;
        installWifiBean.wifiPassword = wifiPwd;
        // An empty command id fails the screen at once. Otherwise pending messages are cleared
        // before the polling loop begins, so no stale tick runs alongside it.
        LfmfApi.getInstance().setApiData(this,installWifiBean).installWifiListener((error, msg, commandId)->{
            if (TextUtils.isEmpty(commandId)){
                showSetWifiFile();
            }else {
                commandIds = commandId;
                grass++;
                rpbGrass.setProgress(grass);
                mHandler.removeCallbacksAndMessages(null);
                commandStatus();
            }
        });
    }

    /**
     * Called once per tick; ticks that don't land on a multiple of 5 only advance the bar and
     * schedule the next tick one second later. Example: after install grass is 1, so ticks raise
     * it to 2, 3 and 4 without a query, and at 5 the first query is sent and timeNum becomes 1;
     * the k-th query runs at grass 5k.
     */
    private void commandStatus() {
        grass++;
        rpbGrass.setProgress(grass);
        if (grass % 5 != 0){
            mHandler.sendEmptyMessageDelayed(105, 1000);
            return;
        }
        timeNum++;
        LfmfApi.getInstance().setApiData(this,commandIds).commandStatus(data ->{
            if (data == null) {
                showSetWifiFile();
            } else {
                // Any status other than SUCCESS or FAILED counts as still pending and schedules
                // another tick.
                if (TextUtils.equals("SUCCESS", data.status)) {
                    mHandler.removeCallbacksAndMessages(null);
                    ToastSuccessUtil.showShort(CameraNewConfigActivity.this, getString(R.string.tv_set_work_wifi_success));
                    rpbGrass.setProgress(100);
                    // Saved flag whose value equals its key, read elsewhere as a request to
                    // refresh.
                    SpUtil.getInstance(CameraNewConfigActivity.this).save("REFRESH_MAIN", "REFRESH_MAIN");
                    finish();
                } else if (TextUtils.equals("FAILED", data.status)) {
                    showSetWifiFile();
                } else {
                    mHandler.sendEmptyMessageDelayed(105, 1000);
                }
            }
        });
    }

    /**
     * Shared ending for every failure path: toast, drop queued ticks, close.
     */
    private void showSetWifiFile() {
        ToastUtil.showShort(CameraNewConfigActivity.this, getString(R.string.tv_set_work_wifi_fail));
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }


    /**
     * Message 105 is the only tick. Example: if the 16th query (grass 80) is still pending, the
     * next tick sees timeNum 16, which is above 15, and fails without querying again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 105){
                if (timeNum > 15){
                    showSetWifiFile();
                }else {
                    commandStatus();
                }
            }
        }
    };

    private void initRoundProgressBar() {
        rpbGrass = findViewById(R.id.rpb_camera_config_grass);
        rpbGrass.setRoundWidth(DensityUtil.dp2px(this, 8));
        rpbGrass.setTextColor(getResources().getColor(R.color.primary_font_content));
        rpbGrass.setTextSize(DensityUtil.dp2px(this, 16));
        rpbGrass.setCricleColor(getResources().getColor(R.color.primary_gray));
        rpbGrass.setCricleProgressColor(getResources().getColor(R.color.primary_green));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_camera_new_config;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_camera_config_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks stops a delayed 105 from calling commandStatus after the activity
        // is destroyed.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
