/*
 * Runs a home screen that streams live video from the selected camera device, pages through that
 * device's detection records and opens its lock through a remote command. Device data from the
 * LfmfApi callbacks fills mDeviceList, and the chosen entry supplies deviceId, devicePwd and
 * deviceNumber to the player, the history query and the lock command. Playback state is shared
 * through the singleton VideoPlay and the visibility of the start, stop and loading icons.
 * Anything that must touch views later goes through mHandler, whether it is a delayed success, a
 * timer tick or the next poll of the lock command, so it runs on the thread that owns the handler.
 * String events on EventBus stop playback from inside or outside this fragment, and a
 * "refreshInfo" event or a resume after a stop reloads the device list.
 */
package com.telvonia.locallife.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;
import com.example.networklibrary.network.api.bean.lfmf.MonitorHistoryBean;
import com.example.videolibra.video.AFInterface;
import com.example.videolibra.video.MyProgressDialog;
import com.example.videolibra.video.VideoPlay;
import com.example.videolibra.video.VideoPlayInterface;
import com.example.videolibra.video.camera.util.DeviderUtil;
import com.example.videolibra.video.camera.util.NetUtil;
import com.example.videolibra.video.camera.util.PlayUtils;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.example.videolibra.video.guide.HighLight;
import com.example.videolibra.video.lock.SlideToggleView;
import com.example.videolibra.video.refreshlayout.RefreshLayout;
import com.example.videonetlibrary.zxing.activity.QrcodeCaptureActivity;
import com.telvonia.locallife.ImpowerActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.lfmf.DeviceListApapter;
import com.telvonia.locallife.adapter.lfmf.SmartDetectionAdapter;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.MyLocationDialog;
import com.telvonia.locallife.dialog.PopDialog;
import com.telvonia.locallife.lfmf.HistoryDetectionActivity;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.lfmf.SetWorkWifiActivity;
import com.telvonia.locallife.reciver.activity.ContentActivity;
import com.telvonia.locallife.reciver.bean.DataSynEvent;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.utils.LocationUtil;
import com.telvonia.locallife.utils.ScreenUtil;
import com.telvonia.locallife.utils.ScreenWidgetUtil;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.ToastWornUtil;
import com.telvonia.locallife.utils.UmengHelper;
import com.telvonia.locallife.utils.tumbUtil.ImagPagerUtil;
import com.microembed.displaymodule.DisplayManagerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VideoPlayInterface so the player can report success and failure, and implements
 * View.OnClickListener so one onClick handles the fragment's own controls and the rows of the
 * device-list dialog.
 */
public class VideoPlayFragment extends Fragment implements VideoPlayInterface, View.OnClickListener {

    private String TAG = "VideoPlayFragment";

    private int screenWidthPixels, screenHeightPixels;//屏幕宽/高
    private boolean isHorizontal = false;//是否需要全屏
    private Timer timer;
    private ImageView mIvStartPlay, mIvStopPlay, mIvLoading;//开始播放/停止播放/加载图标
    private AFInterface afInterface;

    private VideoPlay videoPlay;//视频控件
    private DisplayManagerView displayManagerView;
    private AnimationDrawable loadingAd;//frame动画
    private RelativeLayout mrlVideoTop/*视频父布局*/;
    private ImageView mIvRecording/*录屏*/;
    private ImageView mIvVoice;//语音
    private ImageView mIvSwitch;//全屏切换

    private LinearLayout mll_take_photo;//拍照
    private RelativeLayout mRlSet;//上方设置布局

    private RelativeLayout mRlClick/*视频区域点击*/;
    private LinearLayout mLlOption;
    private ImageView mIvAdd;


    /**
     * Counts the lock-status queries in the current polling round; the 10042 handler gives up once
     * it passes 15.
     */
    private int timeNum = 0;
    private int timeCount = 0;

    private ImageView mIvElectricQuantity;//剩余电量
    private TextView mTvElectricQuantity;//电量

    private TextView mTvUnreadMsg;//未读消息数
    private RelativeLayout mRlUnreadMsg;

    /**
     * Index into mDeviceList of the device shown now; every reader checks it against the list size
     * first, because a reloaded list may be shorter.
     */
    private int mCurrentDeviceIndex = 0;//选中设备

    private Long mCommunityId;//获取社区Id
    private String mBingDeviceLock = "";//绑定的设备锁
    private String mBingDeviceCode = "";//绑定的设备编号
    /**
     * Holds the uptime of the last two taps on the video area; onClick shifts the older value out
     * and compares the pair to spot a double tap.
     */
    long[] mHits = new long[2];//点击时间

    private String language;
    /**
     * Handle returned by videoPlay.startRecording and passed back to endRecording, so it must be
     * kept from the first tap on the record button until the second.
     */
    private Map recordingMap;
    private int statusBarHeight;
    private View viewStatus;

    private RefreshLayout mRefreshLayout;//刷新布局
    private SmartDetectionAdapter mHistoryAdapter;//历史数据适配
    /**
     * Rows shown in the detection list; page 1 replaces them and later pages append to them.
     */
    private List<MonitorHistoryBean> mHistorylist = new ArrayList<>();//侦测记录列表
    /**
     * Image paths in the same order as mHistorylist, so a row's position is also the start index
     * handed to the image pager.
     */
    private List<String> mHistoryPicList = new ArrayList<>();//侦测记录图片列表
    private ListView mLvHistory;//侦测记录列表
    private TextView mTvSetWifi;//设置wifi
    private TextView mTvDeviceList;//设备列表
    private ImageView ivDeviceList;
    private LinearLayout lyDeviceList;

    /**
     * Set whenever playback is torn down by wifi setup or an EventBus event; onResume reloads the
     * device list only while it is true.
     */
    private boolean isResumeRefesh = false;//是否resume刷新

    /**
     * One-based page number sent with the history request; pull-to-refresh and a device change
     * reset it to 1, and load-more increments it.
     */
    private int mPageIndexHistory = 1;//数据的页数

    private Button mBtNoNet;
    private LinearLayout mLlNoNet;//无网络加载布局
    private TextView mTvHistoryStart;//历史记录

    /**
     * Camera code, camera password and device number of the selected device, copied from its
     * ExpressBoxBean by getDeviceInfo and showElectricQuantity and used for playback, wifi setup
     * and the lock command.
     */
    private String deviceId = "";//设备ID
    private String devicePwd = "";//密码
    private String deviceNumber = "";
    private List<ExpressBoxBean> mDeviceList = new ArrayList<>();

    /**
     * Task code returned by the open-lock request and polled by commandStatus; closeGetStatus and
     * a new slide clear it.
     */
    private String mCommandId = "";//指令操作串码

    private SlideToggleView slideToggleView;//滑动开关
    private TextView mTvAnthLock;//授权

    /**
     * Kept in a field so that a tap on a device row, handled in onClick, can dismiss the dialog
     * built by showDialog.
     */
    private Dialog mDeviceListPopdowin;//弹窗
    private LinearLayout mLlTakeVoice, mLlTakeSwitch;//语音/全屏
    private LinearLayout mLlRecording;//录屏
    private HighLight mHightLight,mHightLight1,mHightLight2;
    private boolean isShowGuide;//是否有引导图
    private MyProgressDialog myProgressDialog;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Sent 500 ms after playSuccess: stops the loading animation, clears the black
                // cover over the video and hides the start and loading icons.
                case 200: //视频播放成功
                    if (loadingAd != null) {
                        loadingAd.stop();
                    }
                    mRlClick.setBackground(null);
                    // mutate() gives this view its own copy of the drawable state, so the
                    // near-zero alpha (2 out of 255) does not change other views that share the
                    // same background drawable.
                    mLlOption.getBackground().mutate().setAlpha(2);
                    mIvStartPlay.setVisibility(View.GONE);
                    mIvLoading.setVisibility(View.GONE);
                    PlayUtils.getInstance().destroyMedia();
                    break;

                // Sent by playFail: stops the loading animation and shows the start icon again so
                // the user can retry.
                case 202: //视频加载失败
                    if (loadingAd != null) {
                        loadingAd.stop();
                    }
                    mIvLoading.setVisibility(View.GONE);
                    mIvStartPlay.setVisibility(View.VISIBLE);
                    break;

                // Clears the current playback session and returns the controls to their idle look;
                // it is guarded because videoPlay may still be null.
                case 300:
                    if (videoPlay != null) {
                        videoPlay.playClear();
                        Log.e("VideoPlay", "300=====300: 退出视频" );
                        mIvStartPlay.setVisibility(View.VISIBLE);
                        if (loadingAd != null) {
                            loadingAd.stop();
                        }
                        mIvLoading.setVisibility(View.GONE);
                    }
                    break;

                // Posted by the one-second TimerTask started on a single tap; it hides the stop
                // icon and drops the timer so the next single tap can schedule a new one.
                case 331://开关隐藏
                    mIvStopPlay.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    break;

                // One polling step of the lock command: after more than 15 queries it reports
                // failure and resets, otherwise it sends the next status query, which increments
                // timeNum again.
                case 10042:
                    if (timeNum > 15) {
                        ToastUtil.showShort(getActivity(), getActivity().getString(R.string.open_lock_fail));
                        closeGetStatus();
                    } else {
                        commandStatus();
                    }
                    break;

                default:

                    break;
            }
        }
    };


    /**
     * Inflates the layout, wires views, listeners and the history list, then forces portrait
     * orientation. The device list is not fetched here; isResumeRefesh is false, so the first
     * onResume does not fetch it either, and it arrives through a "refreshInfo" event or a later
     * resume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("VideoPlayFragment", "onCreateView:------>>>>>>>  ");
        // Registration here is paired with unregister in onDestroyView; string and DataSynEvent
        // posts reach this fragment only between the two.
        EventBus.getDefault().register(this);
        // ret must be assigned before initView, because every findViewById call below reads it.
        ret = inflater.inflate(R.layout.fragment_video_play, container, false);
        getActivity().setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        StatusBarUtil.setStatusBar(getActivity());
        //设置状态栏高度
        viewStatus = ret.findViewById(R.id.view_video_play_status);
        StatusBarUtil.setStatusBarHight(getActivity(), viewStatus);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        isResumeRefesh = false;
        // Falls back to 0 when the host intent carries no communityId extra; the value is later
        // sent with getDeviceInfo.
        mCommunityId = getActivity().getIntent().getLongExtra("communityId", 0);
        // Order matters: initView creates the views and the player, initListener and initData then
        // attach handlers and the adapter to those views.
        initView();
        initListener();
        initData();
        checkNet();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return ret;
    }

    /**
     * Reloads the device list only after something set isResumeRefesh, such as onPause posting
     * "refresh" to this same fragment, so returning from another screen shows fresh device data.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("VideoPlayonResume", "onResume:------>>>>>>>  ");
        if (isResumeRefesh) {
            Log.d(TAG, "onResume: --重新刷新设备-->");
            getDeviceInfo();

        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Looks up every view from ret, sets up the loading animation and the shared player, sizes
        // the video area from the screen height and attaches the pull-to-refresh and load-more
        // handlers to the history list.
        mRefreshLayout = ret.findViewById(R.id.refresh_video);//刷新
        displayManagerView = ret.findViewById(R.id.dmv_video_paly);//视频布局
        slideToggleView = ret.findViewById(R.id.slideToggleView);//滑动开关

        mRlSet = ret.findViewById(R.id.rl_video_play_set);//设置
        mrlVideoTop = ret.findViewById(R.id.rl_video_top);//视频布局父布局
        mLlOption = ret.findViewById(R.id.ll_video_play_option);//视频操作选项
        mRlClick = ret.findViewById(R.id.rl_video_paly_click);//视频区域点击

        mLlRecording = (LinearLayout) ret.findViewById(R.id.ll_video_recording);
        mLlTakeVoice = (LinearLayout) ret.findViewById(R.id.ll_video_voice);
        mll_take_photo = (LinearLayout) ret.findViewById(R.id.ll_video_take_photo);
        mLlTakeSwitch = (LinearLayout) ret.findViewById(R.id.ll_video_switch);
        mLlNoNet = (LinearLayout) ret.findViewById(R.id.ll_video_play_nodata);

        mBtNoNet = ret.findViewById(R.id.bt_video_play_nodata);
        lyDeviceList = (LinearLayout) ret.findViewById(R.id.ly_device_list);

        mIvRecording = (ImageView) ret.findViewById(R.id.iv_video_recording);
        mIvVoice = (ImageView) ret.findViewById(R.id.iv_video_voice);
        mIvSwitch = (ImageView) ret.findViewById(R.id.iv_video_switch);

        mIvStartPlay = ret.findViewById(R.id.iv_video_begin_play);//开始播放图标
        mIvStartPlay.setVisibility(View.VISIBLE);
        mIvStopPlay = ret.findViewById(R.id.iv_video_stop_play);//停止播放图标
        mIvStopPlay.setVisibility(View.GONE);

        mIvLoading = ret.findViewById(R.id.iv_video_loading_play);//loading
        mIvAdd = ret.findViewById(R.id.iv_videp_play_add);//右上角加号

        mIvElectricQuantity = ret.findViewById(R.id.iv_video_electric_quantity);//剩余电量
        mTvElectricQuantity = ret.findViewById(R.id.tv_video_electric_quantity);//剩余电量

        mRlUnreadMsg = ret.findViewById(R.id.rl_video_unread_msg);
        mTvUnreadMsg = ret.findViewById(R.id.tv_video_unread_msg);//未读消息
        mTvAnthLock = ret.findViewById(R.id.tv_video_anth_lock);//授权
        mTvDeviceList = ret.findViewById(R.id.tv_video_device_list);//设备列表

        ivDeviceList = ret.findViewById(R.id.iv_device_list);

        mTvSetWifi = ret.findViewById(R.id.tv_video_set_wifi);//设置网络
        mTvHistoryStart = ret.findViewById(R.id.tv_video_history_date_start);//历史记录
        mLvHistory = ret.findViewById(R.id.lv_video_history);//侦测记录


        // The loading icon starts hidden, and its drawable is cast to AnimationDrawable so the
        // handler and onClick can start and stop the frame animation.
        mIvLoading.setVisibility(View.GONE);
        mIvLoading.setImageResource(R.drawable.video_loading);
        loadingAd = (AnimationDrawable) mIvLoading.getDrawable();
        // VideoPlay is a process-wide instance, so this call and the re-init before each play both
        // rebind it to this fragment's display view and callback.
        videoPlay = VideoPlay.getInstance();
        // At this point deviceId and devicePwd still hold their empty initial values; the
        // begin-play click re-initialises the player with the selected device's values.
        videoPlay.init(getActivity(), displayManagerView, deviceId, devicePwd);//摄像头设备ID以及相机密码
        videoPlay.setVideoPlayInterface(this);

        // Captured once in portrait; the fullscreen branch later passes them swapped as the
        // landscape size of the video container.
        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
        screenHeightPixels = getResources().getDisplayMetrics().heightPixels;
        // The video container takes the full screen width, and its height is 440 times the value
        // DeviderUtil.div returns for screenHeightPixels and 1318; the same call restores this
        // size when leaving fullscreen.
        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318, 5)));
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more moves to the next page. Pull-to-refresh goes back to page 1, which
                // clears the list.
                mPageIndexHistory++;
                getHistoryData();
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and getHistoryData then replaces the list
                // instead of appending to it.
                mPageIndexHistory = 1;
                getHistoryData();
            }
        });

        // Gives the refresh layout the list it watches for pulls and for reaching the end that
        // triggers onLoad.
        mRefreshLayout.setChildView(mLvHistory);

    }

    /**
     * Binds the adapter to the shared mHistorylist, so getHistoryData only has to change that list
     * and call notifyDataSetChanged.
     */
    private void initData() {
        mHistoryAdapter = new SmartDetectionAdapter(getActivity(), mHistorylist);
        mLvHistory.setAdapter(mHistoryAdapter);

        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens an image pager over all detection pictures, starting at the tapped row;
                // this relies on mHistoryPicList following the same order as mHistorylist.
                ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), mHistoryPicList, i);
                imagPagerUtil.setContentText("");
                imagPagerUtil.saveImg(new ImagPagerUtil.OnSaveImgListener() {
                    @Override
                    public void onSaveImg(int i) {
                        // On a save request the pager shows its progress state and Glide's memory
                        // cache is cleared.
                        imagPagerUtil.setGressVisible();
                        //清理所有的缓存
                        Glide.get(getActivity()).clearMemory();
                        String path = mHistoryPicList.get(i);
                    }
                });
                imagPagerUtil.show();
            }
        });
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Routes all fixed controls to this fragment's onClick, which switches on the view id.
        mLlRecording.setOnClickListener(this);
        mLlTakeVoice.setOnClickListener(this);
        mll_take_photo.setOnClickListener(this);
        mLlTakeSwitch.setOnClickListener(this);

        mIvAdd.setOnClickListener(this);
        mRlUnreadMsg.setOnClickListener(this);
        mRlClick.setOnClickListener(this);
        mIvStartPlay.setOnClickListener(this);
        mIvStopPlay.setOnClickListener(this);
        mTvAnthLock.setOnClickListener(this);
        mTvSetWifi.setOnClickListener(this);
        lyDeviceList.setOnClickListener(this);
        mTvHistoryStart.setOnClickListener(this);

        // Sliding the lock toggle to the end is the user's request to open the lock.
        slideToggleView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView slideToggleView) {
                Log.d("SlideToggleView", "onSlideOpen: ");

                // The toggle snaps back at once, so the control is ready again whether or not the
                // lock command succeeds.
                VideoPlayFragment.this.slideToggleView.closeToggle();
                openLockProgressDialog();
                // Drops any poll still queued and resets the command id and counter, so a previous
                // lock command cannot mix with this one before openLock starts a new one.
                mHandler.removeMessages(10042);
                mCommandId = "";
                timeNum = 0;
                openLock();
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int which, int oldLocation, int newLocation) {

            }
        });


        // The retry button in the no-network layout runs checkNet again.
        mBtNoNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNet();
            }
        });
    }

    /**
     * 开锁加载框
     */
    private void openLockProgressDialog() {
        // Builds a new centered, non-cancelable progress dialog each time; openLock calls this
        // again after dismissing the first one once a task code arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getWindowManager(), Gravity.CENTER);
        myProgressDialog.initDialog();
        myProgressDialog.setPromptText(getString(R.string.open_lock_ing));
        myProgressDialog.setCancelable(false);
    }

    /**
     * 开锁dimess
     */
    private void setProgressDismiss() {
        // Dismisses only a dialog that exists and is showing, so closeGetStatus can call this on
        // every exit path without checking first.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.setDismiss();
        }

    }

    /**
     * 视频加载成功
     */
    @Override
    public void playSuccess() {
        // The UI change is delayed 500 ms through message 200, so it runs on the handler's thread.
        mHandler.sendEmptyMessageDelayed(200, 500);
    }

    /**
     * 视频加载失败
     *
     * @param errorCode
     * @param sMsg
     */
    @Override
    public void playFail(int errorCode, String sMsg) {
        Log.d("VideoPlayFragment", "playSuccess: 加载视频失败-->" + errorCode + "---" + sMsg);
        // Message 202 restores the start icon so the user can try playing again.
        mHandler.sendEmptyMessage(202);
    }

    /**
     * 视频布局点击操作
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Handles both the fixed controls and the device-list rows; most video actions first check
        // videoPlay.isPlaying() and show a warning toast when nothing is playing.
        switch (view.getId()) {
            case R.id.rl_video_unread_msg:
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_videp_play_add:
                UmengHelper.onEvent(getActivity(), "add_popopwindows");
                rightTopAddPopWindows();
                break;

            case R.id.iv_video_begin_play:
                // Does nothing until a device is selected and still present in the list.
                if (mDeviceList != null && mCurrentDeviceIndex < mDeviceList.size()) {
                    // A device whose wifiInitStatus is 0 is sent to wifi setup instead of
                    // playback, and only when the phone has a network connection.
                    if ((mDeviceList.get(mCurrentDeviceIndex)).wifiInitStatus == 0) {
                        if (NetUtil.isNetConn(getActivity())) {
                            getWifiPersimmionInfo();
                        } else {
                            ToastUtil.showShort(getActivity(), getResources().getString(R.string.net_no));
                        }
                    } else {
                        // Shows the loading animation, then tears down any previous session and
                        // rebinds the shared player to the current deviceId and devicePwd before
                        // starting a new stream.
                        mIvStartPlay.setVisibility(View.GONE);
                        mIvLoading.setVisibility(View.VISIBLE);
                        loadingAd.start();
                        videoPlay.playClear();
                        Log.e("VideoPlay", "iv_video_begin_play=====iv_video_begin_play: 退出视频" );
                        videoPlay.init(getActivity(), displayManagerView, deviceId, devicePwd);
                        videoPlay.setVideoPlayInterface(this);
                        videoPlay.startPlay();
                    }
                }
                break;

            case R.id.rl_video_paly_click:
                // Taps on the video area count only while the start icon is hidden, that is while
                // a stream is loading or playing.
                if (mIvStartPlay.getVisibility() == View.GONE) {
                    // Two-slot tap history: the newest uptime goes into slot 1 and the previous
                    // one moves to slot 0. Taps at 1000 and 1300 ms give 1000 >= 800, a double tap
                    // that pauses; taps at 1000 and 1700 ms give 1000 < 1200, a single tap.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    //双击暂停
                    if (mHits[0] >= (mHits[mHits.length - 1] - 500)) {
                        mRlClick.setBackgroundColor(Color.parseColor("#000000"));//背景
                        // Pausing is done by posting "VidePlay", which this fragment's own
                        // getEventBus receives to clear the session and reset voice and
                        // fullscreen.
                        EventBus.getDefault().post("VidePlay");
                        mIvStopPlay.setVisibility(View.GONE);
                        mIvStartPlay.setVisibility(View.VISIBLE);
                        mIvRecording.setSelected(false);
                        mIvVoice.setSelected(false);
                        Log.d("VideoPlayFragment", "onClick: 视频暂停了");
                    } else if (mIvStopPlay.getVisibility() == View.GONE) {
                        // A single tap shows the stop icon and starts a one-shot timer that hides
                        // it after 1000 ms through message 331; the null check keeps to one timer
                        // at a time.
                        mIvStopPlay.setVisibility(View.VISIBLE);
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = Message.obtain();
                                    message.what = 331;
                                    mHandler.sendMessage(message);
                                }
                            }, 1000);
                        }
                    } else if (mIvStopPlay.getVisibility() == View.VISIBLE) {
                        // A single tap while the stop icon is showing hides it at once and cancels
                        // the pending hide.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        mIvStopPlay.setVisibility(View.GONE);
                    }
                    Log.d("VideoPlayFragment", "onClick: 视频外部点击");
                }
                break;

            case R.id.iv_video_stop_play:
                // The stop icon does the same pause as a double tap, through the same "VidePlay"
                // event.
                mIvStopPlay.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));//背景
                EventBus.getDefault().post("VidePlay");
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvRecording.setSelected(false);
                mIvVoice.setSelected(false);
                break;

            case R.id.tv_video_anth_lock: //授权
                // The MID extra is read from SpUtil, where showElectricQuantity and
                // startDeviceShow store the selected device number, or null if none is stored.
                startActivity(new Intent(getActivity(), ImpowerActivity.class)
                        .putExtra("ADD_USER_TYPE", "ADD_COMMON_USER")
                        .putExtra("MID", SpUtil.getInstance(getActivity()).getString(
                                "MID", null)));
                break;

            case R.id.tv_video_history_date_start:
                // Opens the full detection history for the camera code of the selected device.
                startActivity(new Intent(getActivity(), HistoryDetectionActivity.class).putExtra("CAMERA_CODE", deviceId));
                break;

            case R.id.tv_video_set_wifi:
                // Wifi setup needs a network connection; otherwise only a toast is shown.
                if (NetUtil.isNetConn(getActivity())) {
                    getWifiPersimmionInfo();
                } else {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.net_no));
                }
                break;

            case R.id.ly_device_list:
                // Builds a new device-list dialog on each tap; a row tap comes back to this
                // onClick as ll_device_list_item.
                showDialog();
                break;

            case R.id.ll_video_recording:

                // Recording works only while playing; the icon's selected state records whether a
                // recording is running, so a second tap ends it.
                if (videoPlay.isPlaying()) {
                    if (mIvRecording.isSelected()) {//选中了录屏
                        mIvRecording.setSelected(false);
                        videoPlay.endRecording(recordingMap);
                    } else {
                        mIvRecording.setSelected(true);
                        // Records at the current display size in pixels, and the returned map is
                        // kept for endRecording.
                        recordingMap = videoPlay.startRecording(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                    }
                } else {
                    ToastWornUtil.showShort(getActivity(), getResources().getString(R.string.tv_camera_viewer_unplay_video));
                }
                break;

            case R.id.ll_video_voice:
                // Talk-back follows the same toggle pattern, with the icon's selected state
                // tracking whether voice is running.
                if (videoPlay.isPlaying()) {
                    if (mIvVoice.isSelected()) {
                        mIvVoice.setSelected(false);
                        videoPlay.endVoice();
                    } else {
                        mIvVoice.setSelected(true);
                        videoPlay.startVoice();
                    }
                } else {
                    ToastWornUtil.showShort(getActivity(), getResources().getString(R.string.tv_camera_viewer_unplay_talk));
                }
                break;

            case R.id.ll_video_switch:
                // Fullscreen is allowed only while playing, and the switch icon's selected state
                // records whether the screen is in landscape now. afInterface must have been set
                // through setAfInterface before this runs.
                if (videoPlay.isPlaying()) {
                    if (mIvSwitch.isSelected()) {
                        // Leaving fullscreen undoes each step of entering it: shows the status bar
                        // and top bars again, returns to portrait and restores the portrait
                        // container size.
                        afInterface.show(false);
                        isHorizontal = false;
                        ScreenUtil.showStatusBar(getActivity());//显示状态栏
                        mRlSet.setVisibility(View.VISIBLE);
                        viewStatus.setVisibility(View.VISIBLE);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318, 5)));
                        mIvSwitch.setSelected(false);

                    } else {
                        // Entering fullscreen hides the settings bar and the status spacer,
                        // switches to landscape and gives the container the portrait screen height
                        // as width and the portrait width as height.
                        isHorizontal = true;
                        mRlSet.setVisibility(View.GONE);
                        viewStatus.setVisibility(View.GONE);
                        afInterface.show(true);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ScreenUtil.hideStatusBar(getActivity());//隐藏状态栏
                        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenHeightPixels, screenWidthPixels);
                        mIvSwitch.setSelected(true);
                    }
                } else {
                    ToastWornUtil.showShort(getActivity(), getResources().getString(R.string.tv_camera_viewer_unplay_full));

                }
                break;

            case R.id.ll_video_take_photo:
                if (videoPlay.isPlaying()) {
                    // Snapshots are taken only while a stream is playing.
                    videoPlay.takePhoto();
                } else {
                    ToastWornUtil.showShort(getActivity(), getResources().getString(R.string.tv_camera_viewer_unplay_take_photo));
                }
                break;

            case R.id.ll_device_list_item:
                // The row's tag is read as its Integer position; a stale position beyond the list
                // leaves the selection as it is, though the dialog is still dismissed.
                Integer position = (Integer) view.getTag();
                if (position < mDeviceList.size()) {
                    // Switching device first ends the current stream and returns the video area to
                    // its idle, covered state.
                    videoPlay.playClear();
                    Log.e("VideoPlay", "ll_device_list_item=====ll_device_list_item: 退出视频" );
                    mIvStartPlay.setVisibility(View.VISIBLE);
                    mIvLoading.setVisibility(View.GONE);
                    mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                    // showElectricQuantity depends on the new index: it copies the new device's
                    // camera code, password and number into the fields, stores its number under
                    // MID and updates the battery display.
                    mCurrentDeviceIndex = position;
                    ExpressBoxBean bean = mDeviceList.get(position);
                    showElectricQuantity();
                    // History for the newly chosen device starts again from page 1; getHistoryData
                    // reads the MID that showElectricQuantity just saved.
                    mPageIndexHistory = 1;
                    getHistoryData();
                    mTvDeviceList.setText(bean.deviceName);
                    Log.d(TAG, "onClick: ---设备点击选择了--》" + deviceId + "-----devicePwd------" + devicePwd);
                }
                mDeviceListPopdowin.dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * 获取wifi权限
     */
    private void getWifiPersimmionInfo() {
        // Fine location permission is requested first on API 23 and above; the answer arrives in
        // onRequestPermissionsResult under request code 10113, which then calls isSetWorkWifi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= 23) {
                //检查有无定位权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10113);
                    return;
                }
            }
            isSetWorkWifi();
        } else {
            isSetWorkWifi();
        }
    }

    /**
     * 设置wifi
     */
    private void isSetWorkWifi() {
        // Stops playback and resets the video controls before leaving, because the camera's
        // network is about to change.
        videoPlay.playClear();
        Log.e("VideoPlay", "isSetWorkWifi=====isSetWorkWifi: 退出视频" );
        mIvStartPlay.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.GONE);
        mIvStopPlay.setVisibility(View.GONE);
        mRlClick.setBackgroundColor(Color.parseColor("#000000"));//背景
        // Marks the device list for reload in onResume, so the result of wifi setup is shown on
        // return.
        isResumeRefesh = true;
        // Wifi setup goes ahead only with location services enabled; otherwise a dialog offers to
        // open the system location settings.
        if (LocationUtil.isLocationEnabled(getActivity())) {
            startActivity(new Intent(getActivity(), SetWorkWifiActivity.class)
                    .putExtra("DEVICE_CODE", deviceNumber)
                    .putExtra("CAMERA_CODE", deviceId)
                    .putExtra("CAMERA_PED", devicePwd));
        } else {
            MyLocationDialog myLocationDialog = new MyLocationDialog(getActivity());
            myLocationDialog.setTitleText(getString(R.string.prompt_title));
            myLocationDialog.setContentText(getString(R.string.location_sevice));
            myLocationDialog.setOnConfirmClickListener(new MyCallback() {
                @Override
                public void exec(Object... args) {
                    // Starts the system location settings screen with request code 1010.
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1010);
                }
            });
            myLocationDialog.show();
        }
    }

    /**
     * 首页右上角弹出框
     */
    private void rightTopAddPopWindows() {
        // The pop-up menu reports the tapped view as args[0], and its id selects the action.
        new PopDialog(getActivity(), new MyCallback() {
            @Override
            public void exec(Object... args) {
                View v = (View) args[0];
                switch (v.getId()) {
                    case R.id.ll_dialog_pop_func_config: //功能设置
                        startDeviceShow();
                        break;

                    case R.id.ll_dialog_pop_add_family://申请授权
                        startActivity(new Intent(getActivity(), ImpowerActivity.class)
                                .putExtra("ADD_USER_TYPE", "ADD_FAMILY_USER_HOME")
                                .putExtra("MID", SpUtil.getInstance(getActivity()).getString(
                                        "MID", null)));
                        break;

                    case R.id.ll_dialog_pop_use_record://使用记录
                        // Shows a prompt only when no valid device is selected; with a valid
                        // selection this menu item does nothing here.
                        if (mCurrentDeviceIndex >= mDeviceList.size()) {
                            ToastUtil.showShort(getActivity(), getString(R.string.device_apply_look_record_prompt));
                        }
                        break;

                    case R.id.ll_dialog_pop_bind_device://绑定
                        // Binding a device begins with camera permission, then a QR scan whose
                        // result is handled in onActivityResult.
                        getPermissionCamera();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 保存当前设备信息
     */
    private void startDeviceShow() {
        // Saves the selected device's number under MID and its sensor code under CAMERA_CODE, but
        // only for a bean that has a non-null id.
        if (mCurrentDeviceIndex < mDeviceList.size()) {
            ExpressBoxBean bean = mDeviceList.get(mCurrentDeviceIndex);
            if (bean.getId() != null) {
                SpUtil.getInstance(getActivity()).save("MID", bean.deviceNumber);//保存Mid
                SpUtil.getInstance(getActivity()).save("CAMERA_CODE", bean.getSensorCode());//保存sensorCode
            }
        }
    }


    /**
     * 获取相机权限
     */
    private void getPermissionCamera() {
        // Camera permission is requested on API 23 and above when missing; the answer comes back
        // under request code 1007 and leads to jumpScanQrcode when granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= 23) {
                //检查有无相机权限
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1007);
                    return;
                }
            }
            jumpScanQrcode();
        } else {
            jumpScanQrcode();
        }
    }

    /**
     * 跳转扫码页面
     */
    private void jumpScanQrcode() {
        // The extras ask the scanner for a QR code in device-binding mode, and onActivityResult
        // checks that DEVICE_TYPE on the returned intent.
        Intent intent = new Intent(getActivity(), QrcodeCaptureActivity.class);
        intent.putExtra("SCAN_TYPE", "QR_CODE");
        intent.putExtra("DEVICE_TYPE", "DEVICE_BIND");
        // Request code 10017 is the one onActivityResult handles as a scan result.
        startActivityForResult(intent, 10017);
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue dp
     * @return px
     */
    public int dip2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density, adding 0.5 before the int cast to round.
        // With density 3.0, 16 dp gives 48.5, which becomes 48.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The host supplies this callback; the fullscreen toggle, setVideoVertical and the "VidePlay"
     * event call its show method whenever they enter or leave fullscreen.
     */
    public void setAfInterface(AFInterface afInterface) {
        this.afInterface = afInterface;
    }

    /**
     * Lets the host check whether the video is in fullscreen, for example before deciding to call
     * setVideoVertical.
     */
    public boolean isHorizontal() {
        return isHorizontal;
    }

    /**
     * Public exit from fullscreen for the host: the same steps as the switch button's exit branch,
     * run without checking whether anything is playing.
     */
    public void setVideoVertical() {
        afInterface.show(false);
        isHorizontal = false;
        ScreenUtil.showStatusBar(getActivity());//显示状态栏

        mRlSet.setVisibility(View.VISIBLE);
        viewStatus.setVisibility(View.VISIBLE);
        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318, 5)));
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mIvSwitch.setSelected(false);
    }

    /**
     * Root view inflated in onCreateView; initView and the other view lookups read it.
     */
    private View ret;

    /**
     * 接收视频控制事件
     *
     * @param s
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String s) {
        // Handles three string events on the main thread. "VidePlay" stops playback and also ends
        // voice and fullscreen, "refresh" only stops playback, and "refreshInfo" stops playback
        // and then reloads the device list. All three set isResumeRefesh.
        if ("VidePlay".equals(s)) {
            if (videoPlay != null) {
                Log.d("push_video", "getEventBus:-VideoFragment接收---> " + s);
                videoPlay.playClear();//清楚连接
                Log.e("VideoPlay", "push_video=====push_video: 退出视频" );
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                mIvStopPlay.setVisibility(View.GONE);
                isResumeRefesh = true;
                // Voice is ended here, because the stream it depends on has just been cleared.
                if (mIvVoice.isSelected()) {
                    mIvVoice.setSelected(false);
                    videoPlay.endVoice();
                }
                // If the pause happened in fullscreen, the screen returns to portrait with the
                // normal container size, matching the switch button's exit branch.
                if (mIvSwitch.isSelected()) {
                    afInterface.show(false);
                    isHorizontal = false;
                    ScreenUtil.showStatusBar(getActivity());//显示状态栏
                    mRlSet.setVisibility(View.VISIBLE);
                    viewStatus.setVisibility(View.VISIBLE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, (int) (440 * DeviderUtil.div(screenHeightPixels, 1318, 5)));
                    mIvSwitch.setSelected(false);
                }
            }
        } else if ("refresh".equals(s)) {
            // This event is also posted by this fragment's own onPause, so leaving the screen
            // always stops the stream and marks the device list for reload.
            Log.d("push_video", "getEventBus:-VideoFragment接收refresh---> " + s);
            if (videoPlay != null) {
                videoPlay.playClear();
                Log.e("VideoPlay", "refresh=====refresh: 退出视频" );
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mIvStopPlay.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                isResumeRefesh = true;
            }
        } else if ("refreshInfo".equals(s)) {
            if (videoPlay != null) {
                videoPlay.playClear();
                Log.e("VideoPlay", "refreshInfo=====refreshInfo: 退出视频" );
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mIvStopPlay.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                isResumeRefesh = true;
            }
            // The device list is reloaded even when videoPlay is null.
            getDeviceInfo();
        }
    }


    /**
     * Handles unread-message counts: a DataSynEvent with code "messageCount" updates the badge,
     * and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusCount(DataSynEvent data) {
        Log.e(TAG, "getEventBus: data = " + data.toString());
        if ("messageCount".equals(data.getCode())) {
            // A count of 0 hides the badge; any other count is shown as its decimal text.
            if (data.getCount() == 0) {
                mTvUnreadMsg.setVisibility(View.GONE);
            } else {
                mTvUnreadMsg.setVisibility(View.VISIBLE);
                mTvUnreadMsg.setText("" + data.getCount());
            }
        }
    }

    /**
     * Resets the lock-poll state and stops every delayed action before the views go away.
     */
    @Override
    public void onDestroyView() {
        timeNum = 0;
        mCommandId = "";
        // Removes all pending messages, such as a delayed 200, a 331 from the timer or a queued
        // 10042 poll, so none of them touches views after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10113 is the location request from getWifiPersimmionInfo; a grant continues into
        // isSetWorkWifi, and a denial only shows a toast.
        if (requestCode == 10113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isSetWorkWifi();
            } else {
                Toast.makeText(getActivity(), "读写内存卡权限授权将不能使用以下功能", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1007) {//相机
            // 1007 is the camera request from getPermissionCamera; a grant opens the scanner, and
            // a denial shows the scan permission prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumpScanQrcode();
            } else {
                ToastUtil.showShort(getActivity(), getString(R.string.scan_qrcode_permission));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

        // Only a successful QR scan with request code 10017 is handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10017) {
                //扫码返回
                try {
                    // Any exception in this block, such as a null intent, a null result or a
                    // parameter without '=', falls through to the catch and shows a not-found
                    // toast.
                    String qrscan = data.getStringExtra("SCAN_RESULT");
                    // Only results containing the "wx/wxcode?m=" marker are parsed; any other scan
                    // shows a not-found toast.
                    if (qrscan.contains("wx/wxcode?m=")) {
                        mBingDeviceLock = "";
                        mBingDeviceCode = "";
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Splits the query after '?' on '&' and each pair on '='. For
                        // "...wx/wxcode?m=A1&v=B2" the map becomes {m=A1, v=B2}.
                        String[] paramArr = qrscan.split("\\?")[1].split("&");
                        for (int i = 0; i < paramArr.length; i++) {
                            String[] param = paramArr[i].split("=");
                            if (param[0] != null && param[1] != null) {
                                map.put(param[0], param[1]);
                            }
                        }

                        // A single parameter sets only the lock number from m, with the device
                        // code left empty; more than one also takes the device code from v, which
                        // is null when the scan has no v.
                        if (map.size() == 1) {
                            mBingDeviceLock = map.get("m");
                            mBingDeviceCode = "";
                        } else {
                            mBingDeviceLock = map.get("m");
                            mBingDeviceCode = map.get("v");
                        }

                        // Binding continues only when the scanner echoes back DEVICE_TYPE
                        // "DEVICE_BIND", which jumpScanQrcode sets.
                        if (TextUtils.equals(data.getStringExtra("DEVICE_TYPE"), "DEVICE_BIND")) {
                            checkDevice();
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), "设备不存在");
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(getActivity(), "设备不存在");
                }
            }
        }
    }

    /**
     * 展示设备列表弹窗
     */
    private void showDialog() {
        // Builds a new Dialog around the device_list layout on every call; the field keeps the
        // latest one for dismissal in onClick.
        mDeviceListPopdowin = new Dialog(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View parent = inflater.inflate(R.layout.device_list, null);
        deviceHandleListView(parent);

        mDeviceListPopdowin.setContentView(parent);
        Window dialogWindow = mDeviceListPopdowin.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Pins the dialog to the top of the window and offsets it by the status bar height, so it
        // sits just under the status bar.
        params.y = statusBarHeight;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(params);
        mDeviceListPopdowin.show();
    }

    /**
     * 设置设备列表
     *
     * @param root
     */
    private void deviceHandleListView(View root) {
        // Shows devices in a vertical list.
        RecyclerView rv_device_list = (RecyclerView) root.findViewById(R.id.rv_device_list);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_device_list.setLayoutManager(recyclerLayoutManager);
        // The adapter receives the current list, the selected index and this fragment as click
        // listener, which is how row taps reach onClick.
        DeviceListApapter deviceListApapter = new DeviceListApapter(mDeviceList, getActivity(), mCurrentDeviceIndex, this);
        rv_device_list.setAdapter(deviceListApapter);
        deviceListApapter.notifyDataSetChanged();


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to DCIM on external storage, registers it with
     * MediaStore and asks the media scanner to index it, then dismisses the pager's progress and
     * shows the path.
     */
    public void saveToSystemGallery(ImagPagerUtil imagPagerUtil, Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "/DCIM");
        // mkdir creates only the last folder level; its result is not checked, so a missing folder
        // shows up as the FileNotFoundException below.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds makes the file name, for example "<millis>.jpg", so
        // each save gets its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // If writing fails, the error is logged and the save stops there.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // try-with-resources closes the stream even when compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imagPagerUtil.setGressDissmiss();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            imagPagerUtil.setGressDissmiss();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // A failure to insert into MediaStore is only logged; the scan broadcast and success
            // toast still run for the written file.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // The pager's progress indicator is dismissed on every path after a save starts: on either
        // write failure and after a successful write.
        imagPagerUtil.setGressDissmiss();
        ToastSuccessUtil.showShort(getActivity(), getResources().getString(R.string.save_img_prompt) + file.getAbsolutePath());
    }


    @Override
    public void onPause() {
        // Posted before the pause completes; because this fragment is registered, its own
        // "refresh" handler stops playback and sets isResumeRefesh, so the next onResume reloads
        // devices.
        EventBus.getDefault().post("refresh");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void checkNet() {
    }

    /**
     * Loads the devices for the community and the MID stored in SpUtil. A non-empty result
     * replaces the list, keeps the current selection when it still fits and restarts history at
     * page 1; an empty result opens NoDeviceActivity.
     */
    private void getDeviceInfo() {
        LfmfApi.getInstance().setApiData(getActivity(), mCommunityId, SpUtil.getInstance(getActivity()).getString("MID", "")).expressBoxListener(deviceList -> {
            if (deviceList.size() > 0) {
                // The old list object is cleared before the field takes the new one.
                mDeviceList.clear();
                mDeviceList = deviceList;
                // If the stored index no longer fits, for example index 2 with a two-device
                // result, the first device is used for the fields and the title here.
                ExpressBoxBean bean = deviceList.get(mCurrentDeviceIndex < deviceList.size() ? mCurrentDeviceIndex : 0);
                deviceId = bean.cameraCode;
                devicePwd = bean.cameraPwd;
                deviceNumber = bean.deviceNumber;//网络列表默认选中
                mTvDeviceList.setText(bean.deviceName);
                // The arrow that opens the device picker appears only when there is more than one
                // device to choose from.
                if (deviceList.size() > 1) {
                    ivDeviceList.setVisibility(View.VISIBLE);
                } else {
                    ivDeviceList.setVisibility(View.GONE);
                }
                // showElectricQuantity then stores the selected device's number under MID, which
                // getHistoryData reads right after.
                showElectricQuantity();
                mPageIndexHistory = 1;
                getHistoryData();
            } else {
                startActivity(new Intent(getActivity(), NoDeviceActivity.class));
            }
        });
    }


    /**
     * Requests 10 records per page for the MID stored in SpUtil and the current mPageIndexHistory.
     * Page 1 replaces the list, later pages append, and every path stops both the refresh and the
     * load-more spinners.
     */
    private void getHistoryData() {
        LfmfApi.getInstance().setApiData(getActivity(), SpUtil.getInstance(getActivity()).
                getString("MID", ""), mPageIndexHistory, 10).monitorPicture(data -> {

            // An empty page stops both spinners. On page 1 the old rows are cleared as well.
            if (data.size() == 0) {
                if (mPageIndexHistory == 1) {
                    mHistorylist.clear();
                    mHistoryPicList.clear();
                    mHistoryAdapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(getActivity(), "暂无更多侦测记录");
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                return;
            }
            // Later pages keep the rows already shown and append the new ones.
            if (mPageIndexHistory == 1) {
                mHistorylist.clear();
            }
            mHistorylist.addAll(data);

            // The picture list is rebuilt from the whole row list, not just this page, so image
            // index i always matches row i.
            mHistoryPicList.clear();
            for (MonitorHistoryBean historyBean : mHistorylist) {
                mHistoryPicList.add(historyBean.monitorPhoto);
            }

            mHistoryAdapter.notifyDataSetChanged();
            mRefreshLayout.setLoading(false);
            mRefreshLayout.setRefreshing(false);
        });
    }


    private void userLogin() {
    }

    /**
     * 跳转绑定设置页面
     */
    private void checkDevice() {
        // Opens address entry with addressType 1 and the scanned lock number, then finishes the
        // host activity, so the user does not come back to this screen.
        startActivity(
                new Intent(getActivity(), MeAddressActivity.class)
                        .putExtra("addressType", 1)
                        .putExtra("deviceNumber", mBingDeviceLock));
        getActivity().finish();
    }


    /**
     * Sends the open-lock request for deviceNumber. An empty task code or a result code of 0, 2 or
     * 3 ends the attempt with closeGetStatus, and a toast for codes 0, 2 and 3; code 1 with a task
     * code starts polling.
     */
    private void openLock() {
        LfmfApi.getInstance().setApiData(getActivity(), deviceNumber).openLock((code, msg, taskCodeStr) -> {
            // Checked before the result code, so an empty task code always ends the attempt
            // without a toast.
            if (TextUtils.isEmpty(taskCodeStr)) {
                closeGetStatus();
                return;
            }
            if (code == 0) {
                ToastUtil.showShort(getActivity(), getString(R.string.lock_perm_no));
                closeGetStatus();

            } else if (code == 1) {
                if (!TextUtils.isEmpty(taskCodeStr)) {
                    Log.e("11111122", taskCodeStr);
                    // The task code becomes mCommandId for commandStatus, and the progress dialog
                    // is replaced by a new one for the polling phase.
                    mCommandId = taskCodeStr;
                    setProgressDismiss();
                    openLockProgressDialog();
                    commandStatus();
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.lock_faile));
                    closeGetStatus();

                }
            } else if (code == 2) {
                ToastUtil.showShort(getActivity(), getString(R.string.lock_time_no));
                closeGetStatus();
            } else if (code == 3) {
                ToastUtil.showShort(getActivity(), getString(R.string.lock_open_failure));
                closeGetStatus();
            }
        });
    }

    /**
     * 用于开门后轮询查询
     */
    private void commandStatus() {
        // Counts this query before sending it; together with the timeNum > 15 check in the 10042
        // handler, one round sends at most 16 queries, about one second apart.
        timeNum++;
        LfmfApi.getInstance().setApiData(getActivity(), mCommandId).commandStatus(data -> {
            // A null response ends polling with a failure toast.
            if (data == null) {
                MyToast.errorShortToast("开锁失败");
                closeGetStatus();
                return;
            }
            // SUCCESS reloads the detection history with the current page and ends polling; FAILED
            // and OPENED end it with an error toast.
            if (TextUtils.equals("SUCCESS", data.status)) {
                getHistoryData();
                closeGetStatus();
                MyToast.successShortToast("开锁成功");
            } else if (TextUtils.equals("FAILED", data.status)) {
                closeGetStatus();
                MyToast.errorShortToast("开锁失败");
            } else if (TextUtils.equals("OPENED", data.status)) {
                closeGetStatus();
                MyToast.errorShortToast("当前设备锁已开,请勿重复开锁");
                return;
            } else {
                // Any other status means the command is still pending: the next check is queued as
                // message 10042 one second later, and the handler decides whether to query again
                // or give up.
                mHandler.sendEmptyMessageDelayed(10042, 1000);
            }
        });
    }

    /**
     * 设置关闭数据状态
     */
    private void closeGetStatus() {
        // Shared end point for every lock outcome: dismisses the progress dialog, drops a queued
        // poll and resets the command id and counter, so a new slide starts clean.
        setProgressDismiss();
        mHandler.removeMessages(10042);
        mCommandId = "";
        timeNum = 0;
    }

    /**
     * 设置默认选中设备
     */
    private void getDeviceCountAndDefault() {
        if (mDeviceList != null) {
            if (mDeviceList.size() == 1) {
                ivDeviceList.setVisibility(View.GONE);
                mTvDeviceList.setText("" + mDeviceList.get(0).deviceName);
                mCurrentDeviceIndex = 0;

            } else if (mDeviceList.size() > 1) {
                ivDeviceList.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDeviceList.size(); i++) {
                    ExpressBoxBean bean = mDeviceList.get(i);
                    if (bean.isDefault == 1) {
                        mTvDeviceList.setText("" + bean.deviceName);
                        mCurrentDeviceIndex = i;
                    }
                }
            }
        }
    }

    /**
     * 显示电量
     */
    private void showElectricQuantity() {
        // Does nothing when the index no longer fits the list. Otherwise it stores the device
        // number in SpUtil, shows the battery level and copies the camera code, password and
        // device number into the fields used for playback and wifi setup.
        if (mCurrentDeviceIndex < mDeviceList.size()) {
            ExpressBoxBean bean = mDeviceList.get(mCurrentDeviceIndex);
            int batteryLevel = bean.batteryLevel;
            // The number is stored under MID, which getHistoryData, getDeviceInfo and the
            // authorisation screens read.
            SpUtil.getInstance(getActivity()).save("MID", bean.deviceNumber);
            Log.d(TAG, "showElectricQuantity: 设置默认显示设备电量Mid--->" + bean.deviceNumber);
            SpUtil.getInstance(getActivity()).save("CAMERA_CODE", bean.deviceNumber);

            mTvElectricQuantity.setText(batteryLevel + "%");
            // Picks the battery icon by range: up to 20, 21 to 40, 41 to 60, 61 to 99, and exactly
            // 100. A level of 55 selects the 60 icon; a level above 100 matches no branch and
            // leaves the icon unchanged.
            if (batteryLevel <= 20) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon20);
            } else if (batteryLevel > 20 && batteryLevel <= 40) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon40);
            } else if (batteryLevel > 40 && batteryLevel <= 60) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon60);
            } else if (batteryLevel > 60 && batteryLevel < 100) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon80);
            } else if (batteryLevel == 100) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon100);
            }
            //需要展示下相机播放
            deviceId = bean.cameraCode;
            // These fields take the device's values only when the index is in range, so an
            // out-of-range index keeps the previous device's values.
            devicePwd = bean.cameraPwd;
            deviceNumber = bean.deviceNumber;
        }
    }
}
