package com.telvonia.locallife.reciver.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videolibra.video.MyProgressDialog;
import com.example.videolibra.video.VideoPlay;
import com.example.videolibra.video.VideoPlayInterface;
import com.example.videolibra.video.camera.util.DeviderUtil;
import com.example.videolibra.video.camera.util.PlayUtils;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.networklibrary.network.api.NetFileHelpter;
import com.example.networklibrary.network.api.NetFileInterface;
import com.example.networklibrary.network.response.Response;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.app.ConfigType;
import com.telvonia.locallife.app.Latte;
import com.telvonia.locallife.config.ServerConfig;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.MyImpowerDialog;
import com.telvonia.locallife.reciver.bean.MiExtBean;
import com.telvonia.locallife.reciver.manager.AppManager;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.ImgSizeUtil;
import com.telvonia.locallife.utils.ScreenUtil;
import com.telvonia.locallife.utils.ScreenWidgetUtil;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.ToastWornUtil;
import com.google.gson.Gson;
import com.microembed.displaymodule.DisplayManagerView;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 监控推送播放页面
 */
public class PushVideoActivity extends FragmentActivity implements View.OnClickListener, VideoPlayInterface {

    private String TAG = "PushVideoActivity";

    private VideoPlay videoPlay;
    private DisplayManagerView displayManagerView;

    private RelativeLayout mRlVideo, mRlVideoClick;
    private LinearLayout mLlTop, mLlRecording, mLlTakePhoto, mLlVoice;
    private LinearLayout mLlSwitch, mLlControllerOff, mLlControllerOk;
    private LinearLayout mLlhangUp;
    private TextView mTvTips, mTvBack, mTvWho, mTvControllerOff, mTvControllerOk;
    private ImageView mIvBeginPlay, mIvLoading;
    private ImageView mIvRecording, mIvVoice, mIvSwitch, mIvIcon;
    private AnimationDrawable loadingAnimation;
    private int screenWidthPixels;
    private int screenHeightPixels;
    private boolean isHorizontal;//true横屏
    private View mVstatus;
    private String commondId = "";
    private int timeNum = 0;
    //录像信息
    private Map recordingMap;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10077://请求开锁的状态
                    // Gives up once more than 15 status polls have run. getLockStatus increments
                    // timeNum before each request and re-polls after 1000 ms, so at most 16
                    // requests are made, about 15 s of delay plus network time, before the failure
                    // toast.
                    if (timeNum > 15) {
                        closeGetStatus();
                        ToastUtil.showShort(App.getInstance(), getString(R.string.lock_open_failure));
                    } else {
                        getLockStatus();
                    }
                    break;
                case 1001://视频播放成功
                    loadingAnimation.stop();
                    mIvLoading.setVisibility(View.GONE);
                    mIvBeginPlay.setVisibility(View.GONE);
                    break;
                case 1002://视频播放失败
                    loadingAnimation.stop();
                    mIvLoading.setVisibility(View.GONE);
                    mIvBeginPlay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_video);
        Log.d("push_video", "onCreate: --------PushVideoActivity------");
        //注册事件总线
        EventBus.getDefault().register(this);
        //Activity管理类 -添加Activity--
        AppManager.getInstance().addActivity(this);
        // While this page is in front, the volume keys adjust the system stream.
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        //设置状态栏颜色
        StatusBarUtil.setStatusBar(this);
        mVstatus = findViewById(R.id.view_push_video_status);
        StatusBarUtil.setStatusBarHight(this, mVstatus);
        // Views must be bound before initData, which writes labels and hands displayManagerView to
        // the player.
        initView();
        initListener();
        initData();
    }

    /*
     * 接收推送后,PushBean的数据存入本地->Push_Data_Bean ,在这里回调更新视频
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String msg) {
        if ("PushVideo".equals(msg)) {
            Log.d("push_video", "getEventBus:--PushVideoActivity-接收-> " + msg);
            initData();
        }
    }


    /*
     * 获取 - 推送的bean --json-----
     * */
    private MiExtBean getPushBean() {
        // Gson returns null for an empty stored string, and a parse exception is also turned into
        // null. Callers must treat null as "no pending push".
        try {
            String voiceDataBeanString = SpUtil.getInstance(PushVideoActivity.this).get("Push_Data_Bean", "");
            Gson gson = new Gson();
            return gson.fromJson(voiceDataBeanString, MiExtBean.class);
        } catch (Exception e) {
            Log.d(TAG, "getPushBean:接收推送的PushBean异常->" + e.getMessage());
            return null;
        }
    }

    private String mDeviceNumber = "", mDeviceCode = "", mDevicePWD = "", mCallType = "";
    private String mPermStatusId = null;
    private String mCodePhone = "", mCodeMid = "";

    /**
     * 开始播放视频监控
     */
    private void initData() {
        // All push-derived fields are reset before parsing. If the stored bean is missing or
        // unreadable, nothing is left over from the previous push and the method returns without
        // restarting the player.
        mDeviceNumber = "";
        mDeviceCode = "";
        mDevicePWD = "";
        mCallType = "";
        mPermStatusId = null;
        mCodePhone = "";
        mCodeMid = "";
        // A new push may arrive while the page is open. Clearing queued messages first stops a
        // pending lock poll or a delayed play-success from the previous push from acting on the
        // new session.
        closeGetStatus();
        mHandler.removeCallbacksAndMessages(null);
        MiExtBean miExtBean = getPushBean();

        if (miExtBean == null) {
            return;
        }
        mDeviceNumber = miExtBean.getDeviceNumber();
        mDeviceCode = miExtBean.getSensorCode();
        mDevicePWD = miExtBean.getCameraPassword();
        mCallType = miExtBean.getCallType();
        // Call type "0" is the owner flow and "1" is the agent flow. Any other value leaves the
        // labels unchanged, and the unlock and refuse buttons then do nothing in controllerLock.
        if ("0".equals(mCallType)) {
            //----------- 业主
            mTvControllerOk.setText(getResources().getString(R.string.tv_camera_viewer_unlock));
            mTvControllerOff.setText(getResources().getString(R.string.refuse));
            mTvWho.setText(getResources().getString(R.string.tv_camera_viewer_void_date));
            mTvTips.setText(getResources().getString(R.string.tv_camera_viewer_void_date_prompt));
        } else if ("1".equals(mCallType)) {
            //----------- 代理人
            mCodePhone = miExtBean.getMobile();
            mCodeMid = miExtBean.getmId();
            String photo = miExtBean.getPhoto();
            mPermStatusId = miExtBean.getPermStatusId();
            mTvControllerOff.setText(getResources().getString(R.string.refuse_impower));
            mTvControllerOk.setText(getResources().getString(R.string.tv_main_impower_open_lock));
            mTvWho.setText(mCodePhone);//---------显示访客手机号
            mTvTips.setText(getResources().getString(R.string.tv_camera_viewer_void_date_prompt));
            // The image URL is the configured image base, then the photo path, then a size suffix
            // for a 100×100 image.
            Glide.with(PushVideoActivity.this).load(Latte.getConfiguration(ConfigType.COMMON_IMG_URL.name()) +
                    photo + ImgSizeUtil.setImgSize(PushVideoActivity.this, 100, 100)).diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.drawable.head_man).into(mIvIcon);//---获取访客头像
        }
        videoPlay = VideoPlay.getInstance();
        // VideoPlay is a shared instance. The previous stream is cleared before init so the new
        // device code and password are not applied on top of a running session.
        videoPlay.playClear();
        Log.e("VideoPlay", "initData=====initData: 退出视频");
        videoPlay.init(PushVideoActivity.this, displayManagerView, mDeviceCode, mDevicePWD);
        videoPlay.setVideoPlayInterface(PushVideoActivity.this);
        videoPlay.startPlay();
        //清空已处理的推送数据
        SpUtil.getInstance(PushVideoActivity.this).save("Push_Data_Bean", "");
    }

    private void initView() {
        displayManagerView = findViewById(R.id.dmv_push_video);
        mRlVideo = findViewById(R.id.rl_push_video_top);
        mRlVideoClick = findViewById(R.id.rl_push_video_click);
        mLlTop = findViewById(R.id.ll_push_video_top);
        mLlRecording = findViewById(R.id.ll_push_video_recording);
        mTvTips = findViewById(R.id.tv_push_video_tips);
        mIvIcon = findViewById(R.id.iv_push_video_icon);
        mTvWho = findViewById(R.id.tv_push_video_who);
        mIvRecording = findViewById(R.id.iv_push_video_recording);
        mLlTakePhoto = findViewById(R.id.ll_push_video_take_photo);
        mLlVoice = findViewById(R.id.ll_push_video_voice);
        mIvVoice = findViewById(R.id.iv_push_video_voice);
        mLlSwitch = findViewById(R.id.ll_push_video_switch);
        mIvSwitch = findViewById(R.id.iv_push_video_switch);
        mIvBeginPlay = findViewById(R.id.iv_push_video_begin_play);
        mIvLoading = findViewById(R.id.iv_push_video_loading);
        mIvLoading.setImageResource(R.drawable.video_loading);
        mTvBack = findViewById(R.id.tv_push_video_back);
        mLlControllerOff = findViewById(R.id.ll_push_video_controller_off);
        mLlControllerOk = findViewById(R.id.ll_push_video_controller_ok);
        mTvControllerOff = findViewById(R.id.tv_push_video_controller_off);
        mTvControllerOk = findViewById(R.id.tv_push_video_controller_ok);
        mLlhangUp = findViewById(R.id.ll_push_video_hang_up);

        mIvBeginPlay.setVisibility(View.GONE);
        mIvLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.video_loading);
        loadingAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        loadingAnimation.start();
        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
        screenHeightPixels = getResources().getDisplayMetrics().heightPixels;
        // Scales a 440-unit video height from a 1318-unit reference screen height. For example, a
        // 2636 px tall screen gives 440 × 2 = 880 px, at full screen width.
        ScreenWidgetUtil.setViewSize(mRlVideo, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5)));
    }

    private void initListener() {
        mLlRecording.setOnClickListener(this);
        mLlTakePhoto.setOnClickListener(this);
        mLlVoice.setOnClickListener(this);
        mLlSwitch.setOnClickListener(this);
        mIvBeginPlay.setOnClickListener(this);
        mTvBack.setOnClickListener(this);
        mRlVideoClick.setOnClickListener(this);
        mLlControllerOff.setOnClickListener(this);
        mLlControllerOk.setOnClickListener(this);
        mLlhangUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_push_video_begin_play:
                //开始播放视频按钮
                mIvBeginPlay.setVisibility(View.GONE);
                mIvLoading.setVisibility(View.VISIBLE);
                loadingAnimation.start();
                // This repeats the initData restart with the current device code and password, so
                // a retry reuses the last push's credentials.
                videoPlay.playClear();
                Log.e("VideoPlay", "iv_push_video_begin_play=====iv_push_video_begin_play: 退出视频");
                videoPlay.init(PushVideoActivity.this, displayManagerView, mDeviceCode, mDevicePWD);
                videoPlay.setVideoPlayInterface(PushVideoActivity.this);
                videoPlay.startPlay();
                break;
            case R.id.ll_push_video_controller_off:
                //拒绝
                controllerLock(false);
                break;
            case R.id.ll_push_video_controller_ok:
                //开锁
                controllerLock(true);
                break;
            case R.id.ll_push_video_hang_up:
                finish();
                break;
            case R.id.ll_push_video_recording:
                //录像按钮
                if (videoPlay != null && videoPlay.isPlaying()) {
                    if (mIvRecording.isSelected()) {
                        mIvRecording.setSelected(false);
                        videoPlay.endRecording(recordingMap);
                    } else {
                        mIvRecording.setSelected(true);
                        // The map returned here describes the running recording and must be handed
                        // back to endRecording. The selected state of the icon is the only record
                        // of whether recording is on.
                        recordingMap = videoPlay.startRecording(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                    }
                } else {
                    ToastWornUtil.showShort(PushVideoActivity.this, getResources().getString(R.string.tv_camera_viewer_unplay_video));
                }
                break;
            case R.id.ll_push_video_switch:
                //横竖屏切换按钮
                if (videoPlay != null && videoPlay.isPlaying()) {
                    if (mIvSwitch.isSelected()) {
                        //图标变为竖屏
                        isHorizontal = false;
                        ScreenUtil.showStatusBar(PushVideoActivity.this);
                        mLlTop.setVisibility(View.VISIBLE);
                        mVstatus.setVisibility(View.VISIBLE);
                        //显示竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ScreenWidgetUtil.setViewSize(mRlVideo, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5)));
                        mIvSwitch.setSelected(false);
                    } else {
                        //图标变为横屏
                        isHorizontal = true;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        //隐藏状态栏-隐藏虚拟按键
                        ScreenUtil.hideStatusBar(PushVideoActivity.this);
                        mLlTop.setVisibility(View.GONE);
                        mVstatus.setVisibility(View.GONE);
                        // Width and height are swapped because both were captured in portrait in
                        // initView. For example, on a 1080×2340 screen the video becomes 2340×1080
                        // in landscape.
                        ScreenWidgetUtil.setViewSize(mRlVideo, screenHeightPixels, screenWidthPixels);
                        mIvSwitch.setSelected(true);
                    }
                } else {
                    ToastWornUtil.showShort(PushVideoActivity.this, getResources().getString(R.string.tv_camera_viewer_unplay_full));
                }
                break;
            case R.id.ll_push_video_take_photo:
                //拍照按钮
                if (videoPlay != null && videoPlay.isPlaying()) {
                    videoPlay.takePhoto();
                } else {
                    ToastWornUtil.showShort(PushVideoActivity.this, getResources().getString(R.string.tv_camera_viewer_unplay_take_photo));
                }
                break;
            case R.id.ll_push_video_voice:
                //对讲按钮
                if (videoPlay != null && videoPlay.isPlaying()) {
                    if (mIvVoice.isSelected()) {
                        mIvVoice.setSelected(false);
                        videoPlay.endVoice();
                    } else {
                        mIvVoice.setSelected(true);
                        videoPlay.startVoice();
                    }
                } else {
                    ToastWornUtil.showShort(PushVideoActivity.this, getResources().getString(R.string.tv_camera_viewer_unplay_talk));
                }
                break;
            case R.id.tv_push_video_back:
                //返回按钮
                finish();
                break;
            case R.id.rl_push_video_click:
                Log.d(TAG, "onClick: 视频外部点击");
                break;
        }
    }

    /**
     * true 开锁 false 取消
     *
     * @param isUnlock true 开锁 false 取消
     */
    private void controllerLock(boolean isUnlock) {
        if (isUnlock) {
            //开锁
            if ("0".equals(mCallType)) {
                //业主开锁
                doorbellOpenLock();
            } else if ("1".equals(mCallType)) {
                //代理人
                selectAnthorDialogShow();
            }
        } else {
            //取消
            if ("0".equals(mCallType)) {
                //业主取消
                noLock();
            } else if ("1".equals(mCallType)) {
                //代理人取消
                noLock();
            }
        }
    }

    private MyProgressDialog myProgressDialog;//加载提示框
    private void openLockProgressDialog() {
        myProgressDialog = new MyProgressDialog(this, getWindowManager(), Gravity.CENTER);
        myProgressDialog.initDialog();
        myProgressDialog.setPromptText("开锁中...");
        // The dialog cannot be dismissed by the user; it is closed only through
        // setProgressDismiss, on a terminal poll result or on back.
        myProgressDialog.setCancelable(false);
    }

    /**
     * 设置dialog隐藏
     */
    private void setProgressDismiss() {
        if (null != myProgressDialog && myProgressDialog.isShowing()) {
            myProgressDialog.setDismiss();
        }
    }

    /**
     * 门铃对讲 开锁
     */
    private void doorbellOpenLock() {
        // The command id returned here is what getLockStatus polls with. Code 1 is the only path
        // that starts polling, and only with a command id; codes 0, 2 and 3 show their own message
        // and reset.
        LfmfApi.getInstance().setApiData(PushVideoActivity.this, mDeviceNumber).openLock((code, msg, commondId) -> {
            if (code == 0) {
                ToastUtil.showShort(PushVideoActivity.this, getString(R.string.lock_perm_no));
                closeGetStatus();
            } else if (code == 1) {
                if (!TextUtils.isEmpty(commondId)) {
                    Log.e("11111122", commondId);
                    PushVideoActivity.this.commondId = commondId;
                    openLockProgressDialog();
                    getLockStatus();
                } else {
                    ToastUtil.showShort(PushVideoActivity.this, getString(R.string.lock_faile));
                    closeGetStatus();
                }
            } else if (code == 2) {
                ToastUtil.showShort(PushVideoActivity.this, getString(R.string.lock_time_no));
                closeGetStatus();
            } else if (code == 3) {
                ToastUtil.showShort(PushVideoActivity.this, getString(R.string.lock_open_failure));
                closeGetStatus();
            }
        });
    }

    /**
     * This is the shared reset for every terminal unlock outcome, including success. It dismisses
     * the progress dialog, zeroes the poll counter, drops any queued poll and clears the command
     * id, so the next unlock attempt starts from a clean state.
     */
    private void closeGetStatus() {
        setProgressDismiss();
        timeNum = 0;
        mHandler.removeMessages(10077);
        commondId = "";
    }

    /**
     * Refuse: an agent call reports its permStatusId to the server. Either call type stops the
     * ring and closes the screen.
     */
    private void noLock() {
        if ("1".equals(mCallType)) {
            postPermStatus(ServerConfig.POST_MODIFY_PERM_STATUS);
        }
        PlayUtils.getInstance().destroyMedia();
        finish();
    }

    /**
     * 获取开锁命令执行后锁的状态
     */
    private void getLockStatus() {
        Log.d(TAG, "getLockStatus:获取开锁命令后锁的状态 commondId-->" + commondId);
        Log.d(TAG, "getLockStatus:获取开锁命令后锁的状态 timeNum-->" + timeNum);
        timeNum++;

        // Only SUCCESS, FAILED and OPENED end the poll. Any other status, such as a pending one,
        // schedules message 10077 again in one second, which calls back into this method until the
        // timeNum limit in the handler is hit.
        LfmfApi.getInstance().setApiData(PushVideoActivity.this, commondId).commandStatus(openLockResponseData -> {
            if (openLockResponseData == null) {
                MyToast.errorShortToast("开锁失败");
                closeGetStatus();
                return;
            }
            if (TextUtils.equals("SUCCESS", openLockResponseData.status)) {
                mLlhangUp.setVisibility(View.VISIBLE);
                mLlControllerOff.setVisibility(View.GONE);
                mLlControllerOk.setVisibility(View.GONE);
                closeGetStatus();
                MyToast.successShortToast("开锁成功");
            } else if (TextUtils.equals("FAILED", openLockResponseData.status)) {
                closeGetStatus();
                MyToast.errorShortToast("开锁失败");
            } else if (TextUtils.equals("OPENED", openLockResponseData.status)) {
                closeGetStatus();
                MyToast.errorShortToast("当前设备锁已开,请勿重复开锁");
            } else {
                mHandler.sendEmptyMessageDelayed(10077, 1000);
            }
        });
    }

    private void selectAnthorDialogShow() {
        // The once, week and month buttons pass periods 1, 2 and 3 to anthorOpenLock.
        final MyImpowerDialog myImpowerDialog = new MyImpowerDialog(this);
        myImpowerDialog.setOImpowerOnceClickListener(new MyCallback() {
            @Override
            public void exec(Object... agrs) {
                anthorOpenLock(1);
            }
        });
        myImpowerDialog.setOImpowerWeekClickListener(new MyCallback() {
            @Override
            public void exec(Object... agrs) {
                anthorOpenLock(2);
            }
        });
        myImpowerDialog.setOImpowerMonthClickListener(new MyCallback() {
            @Override
            public void exec(Object... agrs) {
                anthorOpenLock(3);
            }
        });
        myImpowerDialog.setOnCancelClickListener(new MyCallback() {
            @Override
            public void exec(Object... agrs) {
                //页面取消关闭
            }
        });
        myImpowerDialog.show();
    }

    /**
     * 代理人开锁
     */
    private void anthorOpenLock(int period) {
        postPermStatus(period == 1 ? ServerConfig.POST_MODIFY_ONE_PERM
                : period == 2 ? ServerConfig.POST_MODIFY_ONE_WEEK_PERM : ServerConfig.POST_MODIFY_ONE_MONTH_PERM);
    }

    /**
     * Posts the call's permStatusId through NetFileHelpter (a form with the token header, no files)
     * and shows the server's message. On success the ring stops and the call screen closes.
     */
    private void postPermStatus(String url) {
        NetFileHelpter.upLoadToServer(this, url, Collections.singletonMap("permStatusId", mPermStatusId),
                Collections.emptyList(), new NetFileInterface() {
                    @Override
                    public void success(String result) {
                        try {
                            Response response = new Gson().fromJson(result, Response.class);
                            ToastUtil.showShort(PushVideoActivity.this, response.getMsg());
                            if (response.isSuccess()) {
                                PlayUtils.getInstance().destroyMedia();
                                finish();
                            }
                        } catch (RuntimeException e) {
                            // not the server's envelope
                            fail(result, 2);
                        }
                    }

                    @Override
                    public void fail(String msg, int type) {
                        ToastUtil.showShort(PushVideoActivity.this, getString(R.string.tv_device_repair_dialog_prompt));
                    }
                });
    }

    @Override
    public void playSuccess() {
        // Hiding the loading animation is delayed by 800 ms after play success; a failure is
        // reported immediately.
        mHandler.sendEmptyMessageDelayed(1001, 800);
    }

    @Override
    public void playFail(int code, String Mag) {
        Log.d(TAG, "playFail:播放视频失败----code--> " + code + "--msg-->" + Mag);
        mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onBackPressed() {
        try {
            // If an unlock is in progress, back cancels it locally: it dismisses the dialog and
            // stops the polling. It then either leaves landscape or, in portrait, closes the page
            // in the same press.
            if (null != myProgressDialog && myProgressDialog.isShowing()) {
                ToastUtil.showShort(PushVideoActivity.this, getString(R.string.open_lock_fail));
                setProgressDismiss();
                timeNum = 0;
                mHandler.removeMessages(10077);
                commondId = "";
            }
            // In landscape, back only returns to portrait and restores the status bar and top bar;
            // a second press is needed to finish.
            if (isHorizontal) {
                isHorizontal = false;
                ScreenUtil.showStatusBar(PushVideoActivity.this);
                mLlTop.setVisibility(View.VISIBLE);
                mVstatus.setVisibility(View.VISIBLE);
                //显示竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ScreenWidgetUtil.setViewSize(mRlVideo, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5)));
                mIvSwitch.setSelected(false);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        Log.d("push_video", "PushVideoActivity-onStop: ----");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "PushVideoActivity-onDestroy: 销毁----");

        // videoPlay is null if no push was ever parsed, since it is only assigned after a bean is
        // read.
        if (null != videoPlay) {
            videoPlay.playClear();
            Log.e("VideoPlay", "onDestroy=====onDestroy: 退出视频");
        }
        PlayUtils.getInstance().destroyMedia();
        // The pending push is cleared on exit so a stale bean is not picked up by a later
        // instance.
        SpUtil.getInstance(PushVideoActivity.this).save("Push_Data_Bean", "");
        EventBus.getDefault().unregister(this);
        // Removes delayed poll and play messages so they cannot touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
