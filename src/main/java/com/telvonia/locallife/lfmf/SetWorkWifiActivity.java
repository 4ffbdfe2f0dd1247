/*
 * Collects a Wi-Fi name and password for a camera and either forwards them to
 * CameraNewConfigActivity or sends them as an audio tone sequence. The sound path is a Handler
 * loop: a voice prompt plays, CLOSE_VOICE fires six seconds later, createAudio plays the encoded
 * credentials, SET_PLAY_CLEAR counts a round, and CONTIN_STOP repeats, times out or finishes. The
 * static enablevoicePlay flag is read at every step: 1 keeps transmitting, 0 is treated as
 * success, and -1 (set by onPause, onStop and dialog cancel) halts the loop. While transmitting,
 * the camera's live video is started through VideoPlay.
 */
package com.telvonia.locallife.lfmf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videolibra.video.VideoPlay;
import com.example.videolibra.video.camera.util.NetUtil;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.CustomDialogListener;
import com.telvonia.locallife.dialog.ILoadDialogCancelListener;
import com.telvonia.locallife.dialog.LoadDialog;
import com.telvonia.locallife.dialog.WifiQueryDialog;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.utils.Base64;
import com.telvonia.locallife.utils.ClickUtil;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.WifiUtil;

import org.greenrobot.eventbus.EventBus;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

/**
 * Acts as its own click listener, Handler callback and load-dialog cancel listener, so all three
 * entry points share the fields below.
 */
public class SetWorkWifiActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, ILoadDialogCancelListener {
    private final String TAG = "Fsh_M_SetCameraPwdA--";
    private RelativeLayout rlBack, rlWifiSearch;
    private EditText etWifiName, etWifiPwd;
    private TextView tvWifiConfig, tvWifiSoundWave;
    private String wifiName, wifiPwd;
    private boolean isWifiListVisible;
    private WifiQueryDialog wifiQueryDialog;
    private WifiManager wifiManager;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Gates the search dialog that opens when Wi-Fi is being switched on, so only the first
     * ENABLING or ENABLED broadcast opens it; once false it is reloaded from the REFRESH_DIALOG
     * preference, which this class only ever stores as false.
     */
    private boolean isDialog = true;
    private String deviceCode;
    private Handler handler;
    /**
     * Static, so it outlives the instance and can be changed from outside through the setter. This
     * class itself assigns only 1 and -1, so the success value 0 can arrive only through
     * setenablevoicePlay.
     */
    private static int enablevoicePlay = 1;
    private MediaPlayer mediaPlayer;
    /**
     * The three message codes drive the transmission loop in handleMessage; the values only need
     * to differ from each other.
     */
    private static final int CONTIN_STOP = 303030;//倒计时
    private static final int CLOSE_VOICE = 101010;//关闭声波
    private static final int SET_PLAY_CLEAR = 202020;//设置播放状态
    /**
     * Rounds completed in the current transmission. It is raised once per SET_PLAY_CLEAR while the
     * flag is 1, and CONTIN_STOP gives up once it exceeds 15.
     */
    private int timeNum = 0;//时间计数
    private LoadDialog myLoadDialog;
    /**
     * Static and replaced on every createAudio call; it is nulled after stop so that the stop
     * paths can be called repeatedly.
     */
    private static VoicePlayer player;
    private VideoPlay videoPlay;
    /**
     * Camera id and password from the launching intent, passed to videoPlay.init so the live view
     * opens while tones are sent.
     */
    private String deviceId = "", devicePwd = "";

    // 加载so
    static
    {
        // Runs once when the class is first initialized. If either library is missing, an
        // UnsatisfiedLinkError is thrown here, before any instance exists.
        System.loadLibrary("voiceRecog");
        System.loadLibrary("HisiLink");
    }

    /**
     * Public entry through which other code can move the shared flag, in particular to 0, which
     * CONTIN_STOP reports as a successful setup.
     */
    public static void setenablevoicePlay(int value) {
        enablevoicePlay = value;
    }

    public static int getEnablevoicePlay() {
        return enablevoicePlay;
    }



    private void initEntity() {
        // The Handler is bound to this activity as its Callback, so every delayed message lands in
        // handleMessage on the main thread.
        handler = new Handler(this);
    }

    @Override
    public void initData() {
        //播放直播类
        videoPlay = VideoPlay.getInstance();

        StatusBarUtil.setStatusBar(this);
        rlBack = findViewById(R.id.rl_set_work_wifi_back);
        rlBack.setOnClickListener(this);
        etWifiName = findViewById(R.id.et_set_work_wifi_wifi_name);
        etWifiPwd = findViewById(R.id.et_set_work_wifi_wifi_pwd);
        tvWifiConfig = findViewById(R.id.tv_set_work_wifi_wifi_config);
        tvWifiSoundWave = findViewById(R.id.tv_set_work_wifi_sound_wave);
        tvWifiConfig.setOnClickListener(this);
        tvWifiSoundWave.setOnClickListener(this);
        rlWifiSearch = findViewById(R.id.rl_set_work_wifi_wifi_search);
        rlWifiSearch.setOnClickListener(this);
        initEntity();
        isWifiListVisible = false;
        // DEVICE_CODE is only passed on to CameraNewConfigActivity; CAMERA_CODE and CAMERA_PED
        // feed the live-video login in initHk.
        deviceCode = getIntent().getStringExtra("DEVICE_CODE");

        deviceId = getIntent().getStringExtra("CAMERA_CODE");
        devicePwd = getIntent().getStringExtra("CAMERA_PED");

        Log.e("wifi", "deviceId" + deviceId);

        Log.d(TAG, "initData: -deviceCode-->" + deviceCode);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);//获取wifi服务
        // Quotes are stripped because the system reports a connected SSID wrapped in double
        // quotes.
        wifiName = NetUtil.getConnectWifiSsid(wifiManager).replaceAll("\"","");
        // A frequency of -1 is handled as "no usable connection", so the name field is left empty
        // with a hint.
        int f = NetUtil.getConnectWifiFrequency(wifiManager);
        if (f == -1) {
            etWifiName.setHint(getString(R.string.tv_set_work_wifi_wifi_name_hint));
        } else {
            // The current network is pre-filled only if the phone is on Wi-Fi, the frequency falls
            // in the 2.4 GHz band, and the name does not contain "5G". Any other case leaves a
            // hint so the user must type a 2.4 GHz network.
            if (NetUtil.isWifi(this) && WifiUtil.is24GHz(f) && !wifiName.contains("5G")) {
                etWifiName.setText(wifiName);
                // Puts the cursor after the pre-filled text. The trimmed length is never longer
                // than the text, so the index stays valid.
                etWifiName.setSelection(etWifiName.getText().toString().trim().length());
            } else {
                etWifiName.setHint(getString(R.string.tv_set_work_wifi_wifi_name_hint));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_work_wifi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_set_work_wifi_back:
                // Clears any live video before leaving so no stream is left running behind the
                // finished activity.
                videoPlay.playClear();
                finish();
                break;
            case R.id.rl_set_work_wifi_wifi_search:
                if (!isDialog) {
                    isDialog = SpUtil.getInstance(SetWorkWifiActivity.this).getBoolean("REFRESH_DIALOG", false);
                }
                // When already on Wi-Fi the network list opens at once. Otherwise Wi-Fi is
                // switched on and the list opens from the state broadcast below.
                if (NetUtil.isWifi(SetWorkWifiActivity.this)) {
                    Log.e("isWifi", "isWifi");
                    wifiQueryDialog = new WifiQueryDialog(this, etWifiName, R.style.MyDialog, new CustomDialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.item_img:
                                    wifiQueryDialog.dismiss();
                                    break;
                                case R.id.wifi_bt:
                                    wifiQueryDialog.refreshWifi();
                                    break;
                            }
                        }
                    });
                    wifiQueryDialog.show();
                } else {
                    Log.e("isWifi", "isNoWifi");
                    wifiManager.setWifiEnabled(true);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    // The receiver is built once and reused on later taps; onDestroy unregisters
                    // it only if it was created.
                    if (broadcastReceiver == null) {
                        broadcastReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                                    switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                                        case WifiManager.WIFI_STATE_ENABLED:
                                            Log.e("isWifi", "WIFI_STATE_ENABLED");
                                            if (isDialog) {
                                                isDialog = false;
                                                SpUtil.getInstance(SetWorkWifiActivity.this).save("REFRESH_DIALOG", false);
                                                wifiQueryDialog = new WifiQueryDialog(SetWorkWifiActivity.this, etWifiName, R.style.MyDialog, new CustomDialogListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        switch (v.getId()) {
                                                            case R.id.item_img:
                                                                wifiQueryDialog.dismiss();
                                                                break;
                                                            case R.id.wifi_bt:
                                                                wifiQueryDialog.refreshWifi();
                                                                break;
                                                            default:
                                                                Log.e("default", "default");
                                                                break;
                                                        }
                                                    }
                                                });
                                                wifiQueryDialog.show();
                                            }
                                            break;
                                        case WifiManager.WIFI_STATE_DISABLED:
                                            Log.e("isWifi", "WIFI_STATE_DISABLED");
                                            break;
                                        case WifiManager.WIFI_STATE_DISABLING:
                                            Log.e("isWifi", "WIFI_STATE_DISABLING");
                                            break;
                                        case WifiManager.WIFI_STATE_ENABLING:
                                            // ENABLING is handled like ENABLED, so the list can
                                            // open before the radio finishes starting. The shared
                                            // isDialog check keeps the two states from opening two
                                            // dialogs.
                                            if (isDialog) {
                                                isDialog = false;
                                                SpUtil.getInstance(SetWorkWifiActivity.this).save("REFRESH_DIALOG", false);
                                                wifiQueryDialog = new WifiQueryDialog(SetWorkWifiActivity.this, etWifiName, R.style.MyDialog, new CustomDialogListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        switch (v.getId()) {
                                                            case R.id.item_img:
                                                                wifiQueryDialog.dismiss();
                                                                break;
                                                            case R.id.wifi_bt:
                                                                wifiQueryDialog.refreshWifi();
                                                                break;
                                                            default:
                                                                Log.e("default", "default");
                                                                break;
                                                        }
                                                    }
                                                });
                                                wifiQueryDialog.show();
                                            }
                                            break;
                                        case WifiManager.WIFI_STATE_UNKNOWN:
                                            break;
                                    }
                                }
                            }
                        };
                    }
                    registerReceiver(broadcastReceiver, intentFilter);
                }
                break;
            case R.id.tv_set_work_wifi_wifi_config:
                // The "refresh" event is posted before validation, so subscribers get it even when
                // the fields are empty and nothing is launched.
                EventBus.getDefault().post("refresh");
                wifiName = etWifiName.getText().toString().trim();
                wifiPwd = etWifiPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
                    startActivity(new Intent(this, CameraNewConfigActivity.class)
                            .putExtra("DEVICE_CODE", deviceCode)
                            .putExtra("WIFI_NAME", wifiName)
                            .putExtra("WIFI_PWD", wifiPwd)
                    );
                    finish();
                } else {
                    // Picks the prompt by which field is empty: name only, password only, or both
                    // (the final else).
                    if (TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
                        ToastUtil.showShort(this, getString(R.string.fill_wifi_name_prompt));
                    } else if (!TextUtils.isEmpty(wifiName) && TextUtils.isEmpty(wifiPwd)) {
                        ToastUtil.showShort(this, getString(R.string.fill_wifi_pwd_prompt));
                    } else {
                        ToastUtil.showShort(this, getString(R.string.fill_wifi_prompt));
                    }
                }
                break;
            case R.id.tv_set_work_wifi_sound_wave:
                // Ignores rapid repeat taps so that overlapping prompts and delayed CLOSE_VOICE
                // messages are not queued.
                if (ClickUtil.isFastClick()) return;
                wifiName = etWifiName.getText().toString().trim();
                wifiPwd = etWifiPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
                    initHk();
                    LoadingLockProgressDialog();
                    // Marks a transmission as active for other code that reads App.isVoice.
                    // closeVoice and stopPlayer reset it to false.
                    App.isVoice = true;

                    // Re-arms the loop in case an earlier cancel left the flag at -1.
                    enablevoicePlay = 1;
                    // 播放语音提示
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(this, R.raw.voicetip);
                    mediaPlayer.start();

                    // 6秒后开始播放声波
                    handler.sendEmptyMessageDelayed(CLOSE_VOICE, 6000);

                } else {
                    // Unlike the config button, a filled name with an empty password falls through
                    // to the general prompt here.
                    if (TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPwd)) {
                        ToastUtil.showShort(this, getString(R.string.fill_wifi_name_prompt));
                    } else {
                        ToastUtil.showShort(this, getString(R.string.fill_wifi_prompt));
                    }
                }
                break;
        }
    }

    /**
     * Encodes the credentials and plays them once, then schedules SET_PLAY_CLEAR three seconds
     * later only while the flag is 1. Returns at once if the flag is -1, so a delayed message
     * arriving after cancel sends nothing.
     */
    private void createAudio() {
        //终止使用
        if (enablevoicePlay == -1) {
            return;
        }

        if (wifiName == null) wifiPwd = "";
        String pString;
        player = new VoicePlayer();
        // Nineteen tone frequencies from 4000 to 7800 Hz handed to the player before encoding;
        // changing them changes what the receiving device must listen for.
        final int[] freqs = {
                4000, 4200, 4600, 4800, 5000,
                5200, 5400, 5600, 5800, 6000,
                6200, 6400, 6600, 6800, 7000,
                7200, 7400, 7600, 7800
        };

        player.setFreqs(freqs);
        // An SSID with any character in the checked range is sent as "#" plus Base64 of its bytes
        // in the platform default charset. A name such as "Home" is sent unchanged.
        boolean isCN = isChinese(wifiName);
        if (isCN) {
            // 含中文的名称以 "#" + Base64 形式发送
            String ss = Base64.encode(wifiName.getBytes());
            pString = DataEncoder.encodeSSIDWiFi("#" + ss, wifiPwd);
            Log.e("Fsh_M_SetCameraPwdA--", "encodeName:" + ss + ";encodeName.length:" + ss.length());
        } else {
            pString = DataEncoder.encodeSSIDWiFi(wifiName, wifiPwd);
            Log.e("Fsh_M_SetCameraPwdA--", " wifi_name:" + wifiName);
        }
        player.play(pString, 1, 1000);
        Log.e("Fsh_M_SetCameraPwdA--", "fxb hahahahahahah-666666---pString==" + enablevoicePlay);
        if (enablevoicePlay == 1) {
            // Restarts the live video on every round while the flag is 1, not only when the sound
            // path begins.
            initHk();
            Log.e("createAudio", "createAudio: -1-1-1-1-1-1-1-1 ");
            handler.sendEmptyMessageDelayed(SET_PLAY_CLEAR, 3 * 1000);
        }
    }

    public boolean isChinese(char c) {
        // 0x4E00 to 0x9FA5 is the main CJK Unified Ideographs block. For example, '中' (U+4E2D)
        // returns true, and 'A' (0x41) returns false.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    public boolean isChinese(String str) {
        if (str == null) return false;
        for (char c : str.toCharArray()) {
            if (isChinese(c)) return true;// 有一个中文字符就返回
        }
        return false;
    }

    /**
     * Stops the tones and resets the round count and the App.isVoice marker. It does not close the
     * loading dialog, so callers that need it closed also call setLoadDismiss.
     */
    public void closeVoice() {
        if (player != null) {
            player.stop();
            player = null;
        }
        timeNum = 0;
        App.isVoice = false;
        videoPlay.playClear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CLOSE_VOICE:
                // If success was already signalled during the six-second voice prompt, the loop
                // ends here without sending any tones.
                if (enablevoicePlay == 0) {
                    timeNum = 0;
                    App.isVoice = false;
                    videoPlay.playClear();
                    setLoadDismiss();
                    ToastSuccessUtil.showLong(SetWorkWifiActivity.this, getString(R.string.set_voice_wifi_stop));

                } else {
                    createAudio();

                }
                break;
            case SET_PLAY_CLEAR:
                // After cancel, a still-pending SET_PLAY_CLEAR only stops the player and schedules
                // nothing, which ends the loop.
                if (enablevoicePlay == -1) {
                    //终止使用
                    if (player != null) {
                        player.stop();
                        player = null;
                    }
                } else if (enablevoicePlay == 1) {
                    timeNum++;
                    // Waits two seconds before CONTIN_STOP decides. A full round is therefore
                    // about five seconds: three after playing plus these two.
                    handler.sendEmptyMessageDelayed(CONTIN_STOP, 2000);
                } else if (enablevoicePlay == 0) {
                    handler.sendEmptyMessageDelayed(CONTIN_STOP, 2000);
                }
                break;
            case CONTIN_STOP:
                if (enablevoicePlay == -1) {
                    closeVoice();

                } else {
                    Log.e(TAG, "handleMessage: " + timeNum);
                    // Times out when the count reaches 16, which takes about 16 rounds of five
                    // seconds after the six-second prompt.
                    if (timeNum > 15) {
                        //播放超时
                        closeVoice();
                        setLoadDismiss();
                        ToastSuccessUtil.showLong(this, getString(R.string.tv_set_work_wifi_fail));

                    } else if (getEnablevoicePlay() == 0) {
                        //配网成功
                        closeVoice();
                        setLoadDismiss();
                        ToastSuccessUtil.showLong(SetWorkWifiActivity.this, getString(R.string.tv_set_work_wifi_success));
                        finish();
                    } else {
                        createAudio();
                    }
                }
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well, which adds nothing for
        // a plain Handler.
        return false;
    }

    private void initHk() {
        //直播初始化
        videoPlay.playClear();
        // Re-initializes the stream with the camera credentials from the intent, after clearing
        // any previous playback.
        videoPlay.init(deviceId, devicePwd);
        videoPlay.startPlay();
    }


    private void LoadingLockProgressDialog() {
        myLoadDialog = new LoadDialog(this);
        myLoadDialog.setPromptText(getString(R.string.load_lock_voice));
        // Connects the dialog's cancel action to CancelListener, which aborts the sound loop.
        myLoadDialog.setILoadDialogCancelListener(this);
        myLoadDialog.show();
    }

    private void setLoadDismiss() {
        // Only acts on a dialog that exists and is showing, so the timeout, success and stop paths
        // can all call it safely.
        if (myLoadDialog != null && myLoadDialog.isShowing()) {
            myLoadDialog.setDismiss(true);
            myLoadDialog.dismiss();
        }
    }


    @Override
    protected void onPause() {
        // Leaving the screen sets the flag to -1, so any delayed message still queued finds the
        // loop cancelled.
        stopPlayer();
        super.onPause();
    }

    @Override
    protected void onStop() {

        stopPlayer();

        super.onStop();
    }

    /**
     * Stops only the tone player; the voice prompt MediaPlayer is left for onDestroy or
     * CancelListener to release.
     */
    private void stopPlayer() {

        App.isVoice = false;
        timeNum = 0;
        enablevoicePlay = -1;
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (broadcastReceiver != null) {
            // Safe to unregister here because the receiver object is created only just before it
            // is first registered.
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void CancelListener() {
        // The prompt player is stopped only while it is still playing; after it has finished it
        // stays allocated until the next sound-wave tap or onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Set before closeVoice so that any queued message hits the -1 branches and sends no more
        // tones.
        enablevoicePlay = -1;
        closeVoice();
        ToastSuccessUtil.showLong(this, getString(R.string.set_voice_wifi));
    }

    @Override
    protected void onResume() {
        // Re-arms the flag each time the screen returns, undoing the -1 set in onPause or onStop.
        enablevoicePlay = 1;
        App.isVoice = false;
        super.onResume();
    }
}
