/*
 * Shows a live camera preview for a device chosen from a list loaded through LfmfApi, lets the
 * user open the device's lock with a slide toggle, and lists that device's detection photos in
 * pages below the video. onResume reloads the device list whenever isResumeRefesh is set, and the
 * chosen entry fills deviceId, devicePwd and deviceNumber, which playback, lock opening and
 * network setup all read later. Playback runs through the VideoPlay instance from getInstance; its
 * success and failure callbacks post messages to mHandler, which updates the controls. Opening the
 * lock sends one command, then polls its status through mHandler message 10042 until a final
 * status arrives or the try count runs out. EventBus string events stop playback and set the
 * reload flag.
 */
package com.telvonia.locallife;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.immersionbarlibrary.ImmersionBar;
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
import com.example.videolibra.video.guide.HighLight;
import com.example.videolibra.video.lock.SlideToggleView;
import com.example.videolibra.video.refreshlayout.RefreshLayout;
import com.example.videonetlibrary.zxing.activity.QrcodeCaptureActivity;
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
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.ui.video.DeviceUsedRecordActivity;
import com.telvonia.locallife.ui.video.FacilityDetailActivity;
import com.telvonia.locallife.utils.LocationUtil;
import com.telvonia.locallife.utils.ScreenUtil;
import com.telvonia.locallife.utils.ScreenWidgetUtil;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.ToastWornUtil;
import com.telvonia.locallife.utils.tumbUtil.ImagPagerUtil;
import com.google.gson.Gson;
import com.microembed.displaymodule.DisplayManagerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends Activity implements VideoPlayInterface, View.OnClickListener {
    /**
     * Log tag shared by most Log calls in this activity.
     */
    private String TAG = "VideoPlayFragment";
    private Context mContext;
    private DisplayManagerView displayManagerView;
    private RefreshLayout mRefreshLayout;
    private ListView mLvHistory;
    private LinearLayout mLlOption;
    private RelativeLayout mRlSet, mRlClick;
    private RelativeLayout mrlVideoTop;
    private boolean isHorizontal = false;
    LinearLayout mParentLL;
    private int screenWidthPixels;
    private int screenHeightPixels;
    /**
     * Called with true when switching to landscape and false when returning to portrait; the
     * default built in initView only hides the status bar, and setAfInterface can replace it.
     */
    private AFInterface afInterface;
    /**
     * Instance from VideoPlay.getInstance; it is re-initialised with the current credentials
     * before each start, and cleared on stop, device change and onDestroy.
     */
    private VideoPlay videoPlay;
    private SlideToggleView slideToggleView;
    private AnimationDrawable loadingAd;
    /**
     * Value returned by startRecording and handed back to endRecording, so it must stay unchanged
     * between the two calls.
     */
    private Map recordingMap;
    private boolean isShowGuide;
    private ImageView mIvAdd, mIvStartPlay, mIvStopPlay, mIvSwitch, mIvRecording, mIvLoading;
    private TextView mTvHistoryStart, mTvSetWifi, mTvDeviceList;
    private LinearLayout mLyBack;
    /**
     * Position in mDeviceList of the device shown; every read checks it against the list size
     * first, because a reload can shrink the list.
     */
    private int mCurrentDeviceIndex = 0;
    /**
     * Filled from the m and v parameters of a scanned bind code in onActivityResult.
     */
    private String mBingDeviceLock = "";
    private String mBingDeviceCode = "";
    /**
     * Times in uptime milliseconds of the last two taps on the video area, oldest first, used to
     * detect a double tap.
     */
    long[] mHits = new long[2];// 点击监听
    /**
     * One-shot timer that hides the pause button after one second; null when none is pending,
     * which is how a second one is avoided.
     */
    private Timer timer;
    private RelativeLayout mRlUnreadMsg;
    private TextView mTvUnreadMsg;
    private Long mCommunityId;
    private SmartDetectionAdapter mHistoryAdapter;
    /**
     * Detection records shown by mHistoryAdapter; page 1 replaces it and later pages append to it.
     */
    private List<MonitorHistoryBean> mHistorylist = new ArrayList<>();
    //(图片地址)列表
    private List<String> mHistoryPicList = new ArrayList<>();
    /**
     * Tapping this row opens the device picker dialog.
     */
    private LinearLayout lyDeviceList;
    private boolean isResumeRefesh = true;    //是否刷新数据
    /**
     * Page number sent with each history request; 1 means replace the list and higher values mean
     * append.
     */
    private int mPageIndexHistory = 1;
    private String deviceId = "";    //摄像头标识
    private String devicePwd = "";    //摄像头密码
    private LinearLayout mLlRecording, mLlTakePhoto, mLlTakeSwitch, mLlTakeVoice;
    private LinearLayout mLlNoNet;
    private Button mBtNoNet;
    private String deviceNumber = "";
    private HighLight mHightLight, mHightLight1, mHightLight2;
    private ImageView mIvElectricQuantity, mIvVoice;
    /**
     * Devices from the last successful list load; replaced as a whole on each reload.
     */
    private List<ExpressBoxBean> mDeviceList = new ArrayList<>();
    private TextView mTvElectricQuantity;
    /**
     * Id of the lock command being polled; cleared by closeGetStatus and before each new attempt.
     */
    private String mCommandId = "";    //开锁指令id
    private ImageView ivDeviceList;    //设备列表下拉按钮
    /**
     * Number of status requests made for the current lock command; incremented in commandStatus
     * and checked by message 10042.
     */
    private int timeCount = 0;
    /**
     * Picker dialog from showDialog; the item click handler dismisses it.
     */
    private Dialog mDeviceListPopdowin; //设备列表弹出窗口
    /**
     * Top offset given to the picker dialog window.
     */
    private int statusBarHeight;//状态栏高度
    /**
     * Progress dialog shown while a lock command is pending; setProgressDismiss closes it.
     */
    private MyProgressDialog myProgressDialog;

    /**
     * Handler built with the no-argument constructor on the main thread, so its messages run on
     * the main thread; it turns play results, the pause-button timeout and lock polling into UI
     * work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 200 and 202 come from playSuccess and playFail, 331 from the pause-button
            // timer, and 10042 from the lock status poll.
            switch (msg.what) {
                case 200:
                    //播放成功
                    if (loadingAd != null) {
                        loadingAd.stop();
                    }
                    // Removes the backdrop behind the video once frames are showing; stop and
                    // double tap put a black background back.
                    mRlClick.setBackground(null);
                    // mutate gives this view its own copy of the drawable, so setting alpha 2 out
                    // of 255 makes only this option bar nearly transparent.
                    mLlOption.getBackground().mutate().setAlpha(2);
                    mIvStartPlay.setVisibility(View.GONE);
                    mIvLoading.setVisibility(View.GONE);
                    // The loading indicator and play button are already hidden at this point, so
                    // only the preview stays visible.
                    PlayUtils.getInstance().destroyMedia();
                    break;
                case 202:
                    //播放失败
                    if (loadingAd != null) {
                        loadingAd.stop();
                    }
                    // Hides the spinner and shows the play button again, so the user can retry.
                    mIvLoading.setVisibility(View.GONE);
                    mIvStartPlay.setVisibility(View.VISIBLE);
                    break;
                case 300:
                    // Stops playback and restores the idle controls; skipped while no player has
                    // been obtained.
                    if (videoPlay != null) {
                        videoPlay.playClear();
                        Log.e("VideoPlay", "300=====300: 退出视频");
                        mIvStartPlay.setVisibility(View.VISIBLE);
                        if (loadingAd != null) {
                            loadingAd.stop();
                        }
                        mIvLoading.setVisibility(View.GONE);
                    }
                    break;
                case 331:
                    //隐藏暂停按钮
                    mIvStopPlay.setVisibility(View.GONE);
                    // Cancels and drops the timer that posted this message, so the next single tap
                    // can start a new one.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    break;
                case 10042:
                    //轮询开锁状态，超过次数视为失败
                    if (timeCount > 15) {
                        closeGetStatus();
                        ToastUtil.showShort(mContext, getString(R.string.lock_open_failure));
                    } else {
                        commandStatus();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_video);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1.0f)//状态栏深色字体
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)//统一指定状态栏颜色
                .init();
        // Views, listeners and the player must exist before onResume runs, because onResume reads
        // mTvUnreadMsg and the history views.
        initView();
        // The guard avoids registering twice, which EventBus rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs before onResume when coming back from another activity. The flag is
        // cleared in onResume once read, so returning only reloads the device list when some path
        // has set it back to true.
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the history adapter and the slide listener are rebuilt each
        // time around the same mHistorylist.
        initListener();
        //获取首页推送的消息数量
        int count = SpUtil.getInstance(mContext).get("MESSAGE_COUNT", 0);
        Log.e(TAG, "onResume: count = " + count);
        // The badge is hidden at zero; any other count from preferences is shown as text.
        if (count == 0) {
            mTvUnreadMsg.setVisibility(View.GONE);
        } else {
            mTvUnreadMsg.setVisibility(View.VISIBLE);
            mTvUnreadMsg.setText(count + "");
        }
        //物业id
        mCommunityId = getIntent().getLongExtra("communityId", 0L);
        // communityId comes from the launching intent and is 0 when absent; it is sent with the
        // device list request.
        Log.e("mCommunityId", mCommunityId + "");
        Log.e("MID", SpUtil.getInstance(this).getString("MID", ""));
        //上个界面重新刷新界面
        if (isResumeRefesh) {
            // Clearing the flag before the request means later resumes skip the reload until
            // playback is stopped or network setup is started.
            isResumeRefesh = false;
            // Requests the device list for the community and the MID saved in preferences; the
            // lambda runs when the list arrives.
            LfmfApi.getInstance().setApiData(this, mCommunityId, SpUtil.getInstance(this).getString("MID", "")).expressBoxListener(list -> {
                if (list.size() > 0) {
                    mDeviceList.clear();
                    mDeviceList = list;
                    // The title and credentials come from the selected entry, or the first one when
                    // the index is past the end. showElectricQuantity then reads the entry at
                    // mCurrentDeviceIndex and overwrites deviceId, devicePwd and deviceNumber from it.
                    ExpressBoxBean expressBoxBean = list.get(mCurrentDeviceIndex < list.size() ? mCurrentDeviceIndex : 0);
                    // These credentials are read by the play button, which re-initialises the
                    // player with them.
                    deviceId = expressBoxBean.cameraCode;
                    devicePwd = expressBoxBean.cameraPwd;
                    deviceNumber = expressBoxBean.deviceNumber;
                    mTvDeviceList.setText(expressBoxBean.deviceName);
                    // The drop-down arrow only appears when there is more than one device to pick
                    // from.
                    if (list.size() > 1) {
                        ivDeviceList.setVisibility(View.VISIBLE);
                    } else {
                        ivDeviceList.setVisibility(View.GONE);
                    }
                    // Saves the selected device's number under MID and CAMERA_CODE and shows its
                    // battery level.
                    showElectricQuantity();
                    //获取摄像头数据
                    mPageIndexHistory = 1;
                    // Reloads detection records from page 1 for the device saved under MID by the
                    // call above.
                    getHistoryData();
                } else {
                    // With no devices this screen has nothing to show, so it opens the empty-state
                    // screen and closes itself.
                    startActivity(new Intent(this, NoDeviceActivity.class));
                    this.finish();
                }
            });
        }
        // super.onResume runs last here, after the list request has been started.
        super.onResume();
    }

    private void initView() {
        // All views are looked up from activity_video; any missing id would make later calls on
        // the field fail.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_video);
        displayManagerView = (DisplayManagerView) findViewById(R.id.dmv_video_paly);
        slideToggleView = (SlideToggleView) findViewById(R.id.slideToggleView);
        mRlSet = (RelativeLayout) findViewById(R.id.rl_video_play_set);
        mrlVideoTop = (RelativeLayout) findViewById(R.id.rl_video_top);
        mLlOption = (LinearLayout) findViewById(R.id.ll_video_play_option);
        mRlClick = (RelativeLayout) findViewById(R.id.rl_video_paly_click);
        mLlRecording = (LinearLayout) findViewById(R.id.ll_video_recording);
        mLlTakeVoice = (LinearLayout) findViewById(R.id.ll_video_voice);
        mLlTakePhoto = (LinearLayout) findViewById(R.id.ll_video_take_photo);
        mLlTakeSwitch = (LinearLayout) findViewById(R.id.ll_video_switch);
        mLlNoNet = (LinearLayout) findViewById(R.id.ll_video_play_nodata);
        mBtNoNet = (Button) findViewById(R.id.bt_video_play_nodata);
        lyDeviceList = (LinearLayout) findViewById(R.id.ly_device_list);
        mIvRecording = (ImageView) findViewById(R.id.iv_video_recording);
        mIvVoice = (ImageView) findViewById(R.id.iv_video_voice);
        mIvSwitch = (ImageView) findViewById(R.id.iv_video_switch);
        mIvStartPlay = (ImageView) findViewById(R.id.iv_video_begin_play);
        // Idle state: play button shown, pause button and loading spinner hidden.
        mIvStartPlay.setVisibility(View.VISIBLE);
        mIvStopPlay = (ImageView) findViewById(R.id.iv_video_stop_play);
        mIvStopPlay.setVisibility(View.GONE);
        mIvLoading = (ImageView) findViewById(R.id.iv_video_loading_play);
        mIvAdd = (ImageView) findViewById(R.id.iv_videp_play_add);
        mIvElectricQuantity = (ImageView) findViewById(R.id.iv_video_electric_quantity);
        mTvElectricQuantity = (TextView) findViewById(R.id.tv_video_electric_quantity);
        mRlUnreadMsg = (RelativeLayout) findViewById(R.id.rl_video_unread_msg);
        mTvUnreadMsg = (TextView) findViewById(R.id.tv_video_unread_msg);
        mLyBack = (LinearLayout) findViewById(R.id.ly_back);
        mTvDeviceList = (TextView) findViewById(R.id.tv_video_device_list);
        ivDeviceList = (ImageView) findViewById(R.id.iv_device_list);
        mTvSetWifi = (TextView) findViewById(R.id.tv_video_set_wifi);
        mTvHistoryStart = (TextView) findViewById(R.id.tv_video_history_date_start);
        mLvHistory = (ListView) findViewById(R.id.lv_video_history);
        mIvLoading.setVisibility(View.GONE);
        // The drawable is set from code so it can be cast to AnimationDrawable, which the play
        // button starts and the message handler stops.
        mIvLoading.setImageResource(R.drawable.video_loading);
        loadingAd = (AnimationDrawable) mIvLoading.getDrawable();
        mParentLL = (LinearLayout) findViewById(R.id.ly_video_play);

        mLyBack.setOnClickListener(this);
        mTvSetWifi.setOnClickListener(this);
        mIvStartPlay.setOnClickListener(this);
        mTvHistoryStart.setOnClickListener(this);
        lyDeviceList.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mRlClick.setOnClickListener(this);
        mIvStopPlay.setOnClickListener(this);
        mRlUnreadMsg.setOnClickListener(this);

        mLlTakeSwitch.setOnClickListener(this);
        mLlTakePhoto.setOnClickListener(this);
        mLlRecording.setOnClickListener(this);
        mLlTakeVoice.setOnClickListener(this);

        // deviceId and devicePwd are still empty here; the play button calls init again with the
        // loaded credentials before it starts.
        videoPlay = VideoPlay.getInstance();
        videoPlay.init(this, displayManagerView, deviceId, devicePwd);
        videoPlay.setVideoPlayInterface(this);

        // Default full-screen hook: show hides the status bar whatever the flag, and noDevice does
        // nothing.
        afInterface = new AFInterface() {
            @Override
            public void show(boolean isShow) {
                Log.d(TAG, "show: ====11111111111");
                ScreenUtil.hideStatusBar(VideoActivity.this);
            }

            @Override
            public void noDevice() {
            }
        };

        // 获取屏幕的宽和高
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Measured once, in the orientation the activity starts in; the landscape branch of the
        // switch button swaps the two values.
        screenWidthPixels = displayMetrics.widthPixels;
        screenHeightPixels = displayMetrics.heightPixels;
        // 视频区域大小
        int videoViewHeight = (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5));
        // The video area fills the screen width, with its height set to 440 times the value
        // DeviderUtil.div returns for the screen height and 1318.0.
        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, videoViewHeight);
        // 刷新控件配置
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 上拉加载监听
        mRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // 加载下一页
                mPageIndexHistory++;
                // Load-more asks for the next page, which getHistoryData appends to the list; an
                // empty page stops the spinners.
                getHistoryData();
            }
        });
        // 下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新，获取最新数据
                mPageIndexHistory = 1;
                // Pull-to-refresh starts again from page 1, which replaces the list.
                getHistoryData();
            }
        });
        // Tells the refresh layout which list to watch for reaching its end.
        mRefreshLayout.setChildView(mLvHistory);
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        // The adapter wraps mHistorylist itself, so getHistoryData only has to change that list
        // and call notifyDataSetChanged.
        mHistoryAdapter = new SmartDetectionAdapter(VideoActivity.this, mHistorylist);
        mLvHistory.setAdapter(mHistoryAdapter);
        // Opens a full-screen pager over mHistoryPicList at the tapped position; this works
        // because the photo list is rebuilt in the same order as mHistorylist.
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pos in the save callback is the page shown in the pager, and it indexes the same
                // photo list.
                ImagPagerUtil imagePagerUtil = new ImagPagerUtil(VideoActivity.this, mHistoryPicList, position);
                imagePagerUtil.setContentText("");
                imagePagerUtil.saveImg(new ImagPagerUtil.OnSaveImgListener() {
                    @Override
                    public void onSaveImg(int pos) {
                        // Shows the pager's progress indicator; both the save path and the
                        // load-failure path hide it again.
                        imagePagerUtil.setGressVisible();
                        // Clears Glide's memory cache before fetching the image to save.
                        Glide.get(mContext).clearMemory();//清除了内存缓存
                        //将当前图片保存到系统相册中
                        final String tempUrl = mHistoryPicList.get(pos);
                        // Loads the photo URL as a Bitmap and writes it out once it is decoded.
                        Glide.with(mContext).asBitmap().load(tempUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap is written out from inside this Glide callback.
                                saveToSystemGallery(imagePagerUtil, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed download hides the progress indicator and shows an
                                // error toast.
                                imagePagerUtil.setGressDissmiss();
                                MyToast.errorShortToast("图片保存失败");
                            }
                        });
                    }
                });
                // The pager opens at once; saving only happens when the user asks for it in the
                // pager.
                imagePagerUtil.show();
            }
        });
        // Sliding the toggle fully open is the only lock trigger in this screen.
        slideToggleView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideOpen(SlideToggleView view) {
                Log.d("SlideToggleView", "onSlideOpen: ");
                // Snaps the toggle back at once so it can be slid again for a later attempt.
                slideToggleView.closeToggle();
                //取消发送指令
                mHandler.removeMessages(10042);
                // Pending polls and the old command id are cleared first, so a reply from a
                // previous attempt cannot end the new one early.
                mCommandId = "";
                timeCount = 0;
                // Sends the command for the current deviceNumber; polling only starts once the
                // server returns a command id.
                openLock();
            }

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int scrollX, int scrollY, int oldX) {

            }
        });
    }

    /**
     * Writes the bitmap as a JPEG into the DCIM folder of external storage, adds it to the media
     * store and requests a media scan; the pager's progress indicator is hidden on every exit
     * path.
     */
    public void saveToSystemGallery(ImagPagerUtil imagePagerUtil, Bitmap bmp) {
        // The folder is created if missing; mkdir creates only the last level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "/DCIM");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, for example 1700000000000.jpg, so two
        // saves in different milliseconds never collide.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write hides the progress indicator, shows an error toast and returns before
            // any media store work.
            imagePagerUtil.setGressDissmiss();
            MyToast.errorShortToast("图片保存失败");
            return;
        }
        // If inserting into the media store fails the exception is only logged, and the success
        // toast still follows because the file itself was written.
        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            // The scan broadcast below still runs after this catch.
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));
        // Hides the progress indicator shown by setGressVisible.
        imagePagerUtil.setGressDissmiss();
        MyToast.successLongToast("图片保存成功");
        Log.d("photoPath", "图片保存成功，图片路径：" + file.getAbsolutePath());
    }

    /**
     * 执行开锁操作
     */
    private void openLock() {
        // Sends the open-lock command for deviceNumber; the reply carries a result code, a message
        // and a command id.
        LfmfApi.getInstance().setApiData(VideoActivity.this, deviceNumber).openLock((code, msg, commandId) -> {
            // Code 0 shows the no-permission toast, 2 the time-not-allowed toast and 3 the
            // open-failure toast; each ends the attempt. Code 1 starts polling, and any other code
            // does nothing.
            if (code == 0) {
                ToastUtil.showShort(mContext, getString(R.string.lock_perm_no));
                closeGetStatus();
            } else if (code == 1) {
                // An accepted command without an id cannot be polled, so it is treated as a
                // failure.
                if (!TextUtils.isEmpty(commandId)) {
                    Log.e("11111122", commandId);
                    // Stored before the first poll, because commandStatus reads it.
                    mCommandId = commandId;
                    // The progress dialog is created before polling starts and stays until
                    // closeGetStatus dismisses it.
                    openLockProgressDialog();
                    // First poll, sent at once; later polls come from message 10042 every second.
                    commandStatus();
                } else {
                    ToastUtil.showShort(mContext, getString(R.string.lock_faile));
                    closeGetStatus();
                }
            } else if (code == 2) {
                // Code 2 ends the attempt with the time-not-allowed toast.
                ToastUtil.showShort(mContext, getString(R.string.lock_time_no));
                closeGetStatus();
            } else if (code == 3) {
                ToastUtil.showShort(mContext, getString(R.string.lock_open_failure));
                closeGetStatus();
            }
        });
    }

    /**
     * 获取摄像头记录列表
     */
    private void getHistoryData() {
        // Asks for page mPageIndexHistory, 10 records per page, for the device saved under MID.
        LfmfApi.getInstance().setApiData(VideoActivity.this, SpUtil.getInstance(VideoActivity.this).getString("MID", ""), mPageIndexHistory, 10).monitorPicture(list -> {
            // An empty page stops the spinners. On page 1 the current list is also emptied.
            if (list.size() == 0) {
                // Only page 1 clears the shown records, so an empty later page keeps what is
                // already listed.
                if (mPageIndexHistory == 1) {
                    mHistorylist.clear();
                    mHistoryPicList.clear();
                    mHistoryAdapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(this, "暂无更多侦测记录");
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                return;
            }
            // Page 1 replaces the records and any later page is appended, so page 3 after pages 1
            // and 2 shows up to 30 records.
            if (mPageIndexHistory == 1) {
                mHistorylist.clear();
            }
            // Records are appended in arrival order, and that order sets the list positions used
            // by the item click.
            mHistorylist.addAll(list);
            // The photo list is rebuilt from every record, not just the new page, so its index
            // always matches the list position.
            mHistoryPicList.clear();
            for (MonitorHistoryBean bean : mHistorylist) {
                mHistoryPicList.add(bean.monitorPhoto);
            }
            // Both spinners are stopped after either a refresh or a load-more.
            mHistoryAdapter.notifyDataSetChanged();
            mRefreshLayout.setLoading(false);
            mRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * 指令开关状态
     */
    private void commandStatus() {

        // Raised before the request, so the value checked by message 10042 counts this request
        // too.
        timeCount++;
        // Asks the server for the state of the command in mCommandId.
        LfmfApi.getInstance().setApiData(VideoActivity.this, mCommandId).commandStatus(data -> {
            // A null reply ends polling as a failure.
            if (data == null) {
                MyToast.errorShortToast("开锁失败");
                closeGetStatus();
                return;
            }
            // SUCCESS reloads the detection records, ends polling and shows a success toast.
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
            } else {
                // Any other status counts as still pending: another poll is scheduled in one
                // second through message 10042.
                mHandler.sendEmptyMessageDelayed(10042, 1000);
            }
        });

    }

    /**
     * 显示设备电量
     */
    private void showElectricQuantity() {
        // Does nothing when the index is past the end, for example after a reload returned fewer
        // devices.
        if (mCurrentDeviceIndex < mDeviceList.size()) {
            // Reads the entry at the current index, not the first one, so it decides the
            // credentials kept after a reload.
            ExpressBoxBean deviceBean = mDeviceList.get(mCurrentDeviceIndex);
            int batteryLeval = deviceBean.batteryLevel;
            //保存当前设备mid
            SpUtil.getInstance(this).save("MID", deviceBean.deviceNumber);
            // MID and CAMERA_CODE both receive the device number; later history loads and the add
            // menu read MID.
            Log.d(TAG, "showElectricQuantity: 设置默认显示设备电量Mid--->" + deviceBean.deviceNumber);
            //CAMERA_CODE同步保存设备号
            SpUtil.getInstance(this).save("CAMERA_CODE", deviceBean.deviceNumber);
            // For example, level 35 shows "35%" and the 40 icon.
            mTvElectricQuantity.setText(batteryLeval + "%");
            // Ranges: up to 20 uses the 20 icon, 21 to 40 the 40 icon, 41 to 60 the 60 icon, 61 to
            // 99 the 80 icon, and exactly 100 the full icon; a value above 100 leaves the previous
            // icon in place.
            if (batteryLeval <= 20) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon20);
            } else if (batteryLeval > 20 && batteryLeval <= 40) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon40);
            } else if (batteryLeval > 40 && batteryLeval <= 60) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon60);
            } else if (batteryLeval > 60 && batteryLeval < 100) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon80);
            } else if (batteryLeval == 100) {
                mIvElectricQuantity.setImageResource(R.drawable.home_battery_level_icon100);
            }
            // Overwrites the credentials with this entry, so playback, lock opening and network
            // setup all use the selected device.
            deviceId = deviceBean.cameraCode;
            devicePwd = deviceBean.cameraPwd;
            deviceNumber = deviceBean.deviceNumber;
        }
    }

    /**
     * 打开锁进度条
     */
    private void openLockProgressDialog() {
        // The dialog is centered on screen; it is closed through setProgressDismiss.
        myProgressDialog = new MyProgressDialog(this, getWindowManager(), Gravity.CENTER);
        // initDialog is called before the prompt text is set.
        myProgressDialog.initDialog();
        myProgressDialog.setPromptText(getString(R.string.open_lock_ing));
        myProgressDialog.setCancelable(false);//防止屏幕点击
    }

    /**
     * Safe to call when no dialog exists or it is already hidden; closeGetStatus calls it at the
     * end of every attempt.
     */
    private void setProgressDismiss() {
        if (myProgressDialog != null) {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.setDismiss();
            }
        }
    }

    /**
     * 停止获取开锁状态
     */
    private void closeGetStatus() {
        // Ends a lock attempt: dismisses the dialog, drops any queued poll and resets the command
        // id and counter, so a late status reply finds nothing left to schedule.
        setProgressDismiss();
        mHandler.removeMessages(10042);
        mCommandId = "";
        timeCount = 0;
    }

    /**
     * 获取读写内存权限
     */
    private void getWifiPersimmionInfo() {
        // Runtime permissions exist from Android 6.0; older versions grant them at install, so
        // those go straight to setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission1 != PackageManager.PERMISSION_GRANTED) {
                // Request code 10113 is matched in onRequestPermissionsResult, which continues to
                // setup once permission is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10113);
            } else {
                isSetWorkWifi();
            }
        } else {
            isSetWorkWifi();
        }
    }

    //关闭预览后进入设备配网
    private void isSetWorkWifi() {
        // 关闭预览
        videoPlay.playClear();
        // The preview is stopped and the idle controls restored before leaving for network setup.
        Log.e("VideoPlay", "isSetWorkWifi=====isSetWorkWifi: 退出视频");
        mIvStartPlay.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.GONE);
        mIvStopPlay.setVisibility(View.GONE);
        mRlClick.setBackgroundColor(Color.parseColor("#000000"));
        // Set so that coming back from setup reloads the device list.
        isResumeRefesh = true;
        // The setup screen is only opened when location services are on; otherwise the user is
        // asked to turn them on.
        if (LocationUtil.isLocationEnabled(this)) {
            // Passes the device number, camera code and camera password of the selected device.
            startActivity(new Intent(this, SetWorkWifiActivity.class).putExtra("DEVICE_CODE", deviceNumber).putExtra("CAMERA_CODE", deviceId).putExtra("CAMERA_PED", devicePwd));
        } else {
            MyLocationDialog myLocationDialog = new MyLocationDialog(this);
            myLocationDialog.setTitleText(getString(R.string.prompt_title));
            myLocationDialog.setContentText(getString(R.string.location_sevice));
            myLocationDialog.setOnConfirmClickListener(new MyCallback() {
                @Override
                public void exec(Object... args) {
                    // Opens the system location settings with request code 1010.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1010);
                }
            });
            myLocationDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner started by jumpScanQrcode with code 10017 are handled.
        if (resultCode == RESULT_OK && requestCode == 10017) {
            String result;
            try {
                // A null intent or missing extra throws here, and the catch below shows the
                // device-not-found toast.
                result = data.getStringExtra("SCAN_RESULT");
                // Codes without this path segment are rejected as unknown devices.
                if (result.contains("wx/wxcode?m=")) {
                    mBingDeviceLock = "";
                    mBingDeviceCode = "";
                    HashMap<String, String> map = new HashMap<>();
                    // For a result ending in wx/wxcode?m=A1&v=B2, the part after ? is m=A1&v=B2
                    // and the pairs are m=A1 and v=B2.
                    String[] http = result.split("\\?");
                    // Only the part after the first ? is read; anything after a second ? is
                    // ignored.
                    String[] args = http[1].split("&");
                    for (int i = 0; i < args.length; i++) {
                        // A pair without = has no index 1, so it throws; the catch turns that into
                        // the device-not-found toast.
                        String[] strs = args[i].split("=");
                        // A repeated key keeps its last value because put overwrites.
                        if (strs[0] != null && strs[1] != null) {
                            map.put(strs[0], strs[1]);
                        }
                    }
                    // One parameter means only the lock number m is present; with more, v is read
                    // as well and is null when absent.
                    if (map.size() == 1) {
                        mBingDeviceLock = map.get("m");
                        mBingDeviceCode = "";
                    } else {
                        mBingDeviceLock = map.get("m");
                        mBingDeviceCode = map.get("v");
                    }
                    // The scanner returns the DEVICE_TYPE extra it was started with, and only the
                    // bind flow continues.
                    final String type = data.getStringExtra("DEVICE_TYPE");
                    // Any other type stops after storing the parsed values.
                    if (TextUtils.equals(type, "DEVICE_BIND")) {
                        checkDevice();
                    }
                } else {
                    ToastUtil.showShort(this, "设备不存在");
                }
            } catch (Exception e) {
                // Any parsing failure ends up here as the same toast.
                ToastUtil.showShort(this, "设备不存在");
            }
        }
    }

    /**
     * Opens the address screen in bind mode with the scanned lock number, then closes this
     * activity.
     */
    private void checkDevice() {
        //扫描二维后，跳转绑定设备页面进行录入
        startActivity(new Intent(VideoActivity.this, MeAddressActivity.class).putExtra("addressType", 1).putExtra("deviceNumber", mBingDeviceLock));
        // The activity is closed, so a fresh one is started when the user comes back.
        finish();
    }

    /**
     * 扫码二维码权限
     */
    private void getPermissionCamera() {
        // Same pattern as the storage check: older Android versions go straight to the scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkPermission1 != PackageManager.PERMISSION_GRANTED) {
                // Request code 1007 is answered in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1007);
            } else {
                jumpScanQrcode();
            }
        } else {
            // Below Android 6.0 the scanner opens directly.
            jumpScanQrcode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code goes back to the action that asked for it; a denial or an empty result
        // array only shows a toast.
        if (requestCode == 10113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isSetWorkWifi();
            } else {
                Toast.makeText(this, "读写内存卡权限授权将不能使用以下功能", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1007) {
            // grantResults is empty when the request was interrupted, so the length check comes
            // first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumpScanQrcode();
            } else {
                ToastUtil.showShort(this, getString(R.string.scan_qrcode_permission));
            }
        }
    }

    /**
     * 弹窗
     */
    private void rightTopAddPopWindows() {
        //新增用户
        PopDialog dialog = new PopDialog(this, new MyCallback() {
            @Override
            public void exec(Object... args) {
                // PopDialog passes the tapped row as the first argument, and its id chooses the
                // action.
                View view = (View) args[0];
                switch (view.getId()) {
                    case R.id.ll_dialog_pop_add_family:
                        //新增家人
                        startActivity(new Intent(VideoActivity.this, ImpowerActivity.class)
                                .putExtra("ADD_USER_TYPE", "ADD_FAMILY_USER_HOME")
                                .putExtra("MID", SpUtil.getInstance(VideoActivity.this).getString("MID", null)));
                        break;
                    case R.id.ll_dialog_pop_bind_device:
                        //绑定设备
                        getPermissionCamera();
                        // Binding starts with the camera permission check, then scans a code.
                        break;
                    case R.id.ll_dialog_pop_use_record:
                        //使用记录
                        if (mCurrentDeviceIndex < mDeviceList.size()) {
                            // The usage record needs a valid current index; otherwise a prompt
                            // toast is shown.
                            startActivity(new Intent(VideoActivity.this, DeviceUsedRecordActivity.class)
                                    .putExtra("MID", mDeviceList.get(mCurrentDeviceIndex).deviceNumber));
                        } else {
                            ToastUtil.showShort(mContext, getString(R.string.device_apply_look_record_prompt));
                        }
                        break;
                    case R.id.ll_dialog_pop_func_config:
                        //功能设置
                        startDeviceShow();
                        break;
                    default:
                        break;
                }
            }
        });
        // The dialog only routes taps; each action starts its own screen.
        dialog.show();
    }

    /**
     * 功能配置
     */
    private void startDeviceShow() {
        // Logs the index and list size to show why nothing opens when the index is out of range.
        Log.d(TAG, "startDeviceShow: ----" + mCurrentDeviceIndex + "\n" + mDeviceList.size());
        // Nothing opens when the index is out of range.
        if (mCurrentDeviceIndex < mDeviceList.size()) {
            ExpressBoxBean bean = mDeviceList.get(mCurrentDeviceIndex);
            Log.d(TAG, "startDeviceShow: ----" + new Gson().toJson(bean));
            // An entry without a device number is skipped, because the detail screen needs it.
            if (bean.deviceNumber != null) {
                // Stores the entry's device number under MID, which the detail screen reads as
                // the device number, and its sensor code under CAMERA_CODE.
                SpUtil.getInstance(this).save("MID", bean.deviceNumber);
                SpUtil.getInstance(this).save("CAMERA_CODE", bean.getSensorCode());
                startActivity(new Intent(this, FacilityDetailActivity.class).putExtra("DEVICE_NAME", bean.deviceName).putExtra("DEVICE_NUM", bean.deviceNumber).putExtra("address", bean.address).putExtra("communityId", mCommunityId).putExtra("currentDetail", true));
            }
        }
    }


    //调用设备列表窗口
    private void showDialog() {
        // A new dialog is built on each tap, so it always shows the current list and selection.
        mDeviceListPopdowin = new Dialog(this);

        // Inflated without a parent; the dialog's content view then sets its layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_list, null);
        // Fills the RecyclerView in the inflated layout before it is attached to the dialog.
        deviceHandleListView(view);
        mDeviceListPopdowin.setContentView(view);
        //设置dialog在上边窗口，并调整y轴距离
        Window dialogWindow = mDeviceListPopdowin.getWindow();
        // The window's layout params are changed and then set back below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With gravity TOP, y is the distance from the top edge.
        lp.y = statusBarHeight;//设置Dialog距离顶部的距离
        //       将属性设置给窗体
        dialogWindow.setGravity(Gravity.TOP);
        // Window changes only apply once the changed attributes are set back.
        dialogWindow.setAttributes(lp);
        mDeviceListPopdowin.show();
    }

    //设置弹出窗口
    private void deviceHandleListView(View view) {
        // The picker list is vertical.
        RecyclerView mRvDeviceList = view.findViewById(R.id.rv_device_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvDeviceList.setLayoutManager(manager);

        // The adapter gets the current index to mark the selected row and this activity as click
        // listener, so a row tap reaches onClick as ll_device_list_item with its position in the
        // tag.
        DeviceListApapter deviceListApapter = new DeviceListApapter(mDeviceList, mContext, mCurrentDeviceIndex, this);
        mRvDeviceList.setAdapter(deviceListApapter);
        deviceListApapter.notifyDataSetChanged();
    }


    /**
     * 扫码二维码跳转
     */
    private void jumpScanQrcode() {
        // SCAN_TYPE sets the scanner to QR codes.
        Intent intent1 = new Intent(this, QrcodeCaptureActivity.class);
        intent1.putExtra("SCAN_TYPE", "QR_CODE");
        // DEVICE_BIND comes back in the result, and onActivityResult checks it before starting the
        // bind flow.
        intent1.putExtra("DEVICE_TYPE", "DEVICE_BIND");
        // Request code 10017 is matched in onActivityResult.
        startActivityForResult(intent1, 10017);
    }

    /**
     * Runs on the main thread whatever thread posted the event; this activity also receives its
     * own "VidePlay" posts from the stop and double-tap handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String strEventBus) {
        // "VidePlay" stops playback, ends talk-back if on, and goes back to portrait if the
        // full-screen switch was selected.
        if ("VidePlay".equals(strEventBus)) {
            if (videoPlay != null) {
                Log.d("push_video", "getEventBus:-VideoFragment接收---> " + strEventBus);
                videoPlay.playClear();
                Log.e("VideoPlay", "push_video=====push_video: 退出视频");
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                mIvStopPlay.setVisibility(View.GONE);
                // Marks the device list for reload on the next resume.
                isResumeRefesh = true;
                // Talk-back is turned off along with its selected state.
                if (mIvVoice.isSelected()) {
                    mIvVoice.setSelected(false);
                    videoPlay.endVoice();
                }
                // Undoes full screen the same way as the portrait branch of the switch button,
                // using the height formula from initView.
                if (mIvSwitch.isSelected()) {
                    isHorizontal = false;
                    ScreenUtil.showStatusBar(this);
                    mRlSet.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Same height rule as initView: 440 scaled by DeviderUtil.div of the screen
                    // height and 1318.0.
                    int videoViewHeight = (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5));
                    ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, videoViewHeight);
                    mIvSwitch.setSelected(false);
                }
            }
        } else if ("refresh".equals(strEventBus)) {
            // "refresh" only stops playback and marks a reload for the next resume.
            Log.d("push_video", "getEventBus:-VideoFragment接收refresh---> " + strEventBus);
            if (videoPlay != null) {
                videoPlay.playClear();
                Log.e("VideoPlay", "refresh=====refresh: 退出视频");
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mIvStopPlay.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                // The reload waits for the next resume.
                isResumeRefesh = true;
            }
        } else if ("refreshInfo".equals(strEventBus)) {
            // "refreshInfo" stops playback the same way, and also reloads the device list at once
            // through getDeviceInfo.
            if (videoPlay != null) {
                videoPlay.playClear();
                Log.e("VideoPlay", "refreshInfo=====refreshInfo: 退出视频");
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.GONE);
                mIvStopPlay.setVisibility(View.GONE);
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                // getDeviceInfo below runs even when no player exists.
                isResumeRefesh = true;
            }
            //重新加载列表界面
            getDeviceInfo();
        }
    }

    /**
     * 重新加载本活动数据
     */
    private void getDeviceInfo() {
        // Same request as in onResume, run at once instead of on the next resume.
        LfmfApi.getInstance().setApiData(this, mCommunityId, SpUtil.getInstance(this).getString("MID", "")).expressBoxListener(list -> {
            if (list.size() > 0) {
                mDeviceList.clear();
                mDeviceList = list;
                // The title and first credentials come from the first entry; showElectricQuantity
                // then replaces the credentials with the entry at mCurrentDeviceIndex.
                ExpressBoxBean expressBoxBean = list.get(0);
                deviceId = expressBoxBean.cameraCode;
                devicePwd = expressBoxBean.cameraPwd;
                deviceNumber = expressBoxBean.deviceNumber;
                mTvDeviceList.setText(expressBoxBean.deviceName);
                if (list.size() > 1) {
                    ivDeviceList.setVisibility(View.VISIBLE);
                } else {
                    ivDeviceList.setVisibility(View.GONE);
                }
                //显示电量
                showElectricQuantity();
                //获取摄像头数据
                mPageIndexHistory = 1;
                getHistoryData();
            } else {
                startActivity(new Intent(this, NoDeviceActivity.class));
                this.finish();
            }
        });
    }

    @Override
    public void playSuccess() {
        // The 500 ms delay holds off the UI change for message 200 after the first success
        // callback.
        mHandler.sendEmptyMessageDelayed(200, 500);
    }

    @Override
    public void playFail(int status, String msg) {
        Log.d(TAG, "playSuccess: 加载视频失败-->" + status + "---" + msg);
        // Message 202 is sent without delay, so the play button returns at once for a retry.
        mHandler.sendEmptyMessage(202);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; device picker rows share ll_device_list_item and carry their
        // position in the tag.
        switch (v.getId()) {
            case R.id.ly_back:
                finish();
                break;
            case R.id.tv_video_set_wifi:
                // Network setup needs a connection; without one only a toast is shown.
                if (NetUtil.isNetConn(this)) {
                    //获取写入内存卡权限
                    getWifiPersimmionInfo();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.net_no));
                }
                break;
            case R.id.tv_video_history_date_start:
                //进入侦测记录
                startActivity(new Intent(this, HistoryDetectionActivity.class).putExtra("CAMERA_CODE", deviceNumber));
                // The history screen gets the selected device number under CAMERA_CODE.
                break;
            case R.id.iv_video_begin_play:
                //点击开启视频
                if (mDeviceList != null && mCurrentDeviceIndex < mDeviceList.size()) {
                    // A wifiInitStatus of 0 sends the user to network setup instead of starting
                    // video.
                    int wifiStatu = mDeviceList.get(mCurrentDeviceIndex).wifiInitStatus;
                    // Setup still needs a network connection and storage permission first.
                    if (wifiStatu == 0) {
                        if (NetUtil.isNetConn(this)) {
                            getWifiPersimmionInfo();
                        } else {
                            ToastUtil.showShort(this, getResources().getString(R.string.net_no));
                        }
                    } else {
                        // The spinner is shown and animated until playSuccess or playFail posts
                        // message 200 or 202.
                        mIvStartPlay.setVisibility(View.GONE);
                        mIvLoading.setVisibility(View.VISIBLE);
                        loadingAd.start();
                        // Any earlier session is cleared first, and init then gets the credentials
                        // of the device selected now.
                        videoPlay.playClear();
                        Log.e("VideoPlay", "iv_video_begin_play=====iv_video_begin_play: 退出视频");
                        // The listener is set again after init, before startPlay.
                        videoPlay.init(this, displayManagerView, deviceId, devicePwd);
                        videoPlay.setVideoPlayInterface(this);
                        videoPlay.startPlay();
                    }
                }
                break;
            case R.id.iv_videp_play_add:
                //添加弹窗
                rightTopAddPopWindows();
                break;
            case R.id.ll_video_switch:
                // 横竖屏切换
                if (videoPlay.isPlaying()) {
                    // The selected state of mIvSwitch records whether the view is in full-screen
                    // landscape.
                    if (mIvSwitch.isSelected()) {
                        //切换成竖屏
                        afInterface.show(false);
                        // Portrait shows the status bar and settings again and gives the video
                        // area its normal height.
                        isHorizontal = false;
                        ScreenUtil.showStatusBar(this);
                        mRlSet.setVisibility(View.VISIBLE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // Same height rule as initView.
                        int videoViewHeight = (int) (440 * DeviderUtil.div(screenHeightPixels, 1318.0, 5));
                        ScreenWidgetUtil.setViewSize(mrlVideoTop, screenWidthPixels, videoViewHeight);
                        mIvSwitch.setSelected(false);
                        mParentLL.setBackgroundColor(Color.WHITE);
                    } else {
                        //切换成横屏
                        isHorizontal = true;
                        // Settings are hidden so the video can fill the landscape screen.
                        mRlSet.setVisibility(View.GONE);
                        afInterface.show(true);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ScreenUtil.hideStatusBar(this);
                        mParentLL.setBackgroundColor(Color.BLACK);
                        // 横屏状态，视频区域大小
                        int videoViewWidth = screenHeightPixels;
                        // The sizes were measured in portrait, so in landscape the screen height
                        // becomes the width and the screen width becomes the height.
                        int videoViewHeight = screenWidthPixels;
                        // The video area then fills the whole landscape screen.
                        ScreenWidgetUtil.setViewSize(mrlVideoTop, videoViewWidth, videoViewHeight);
                        mIvSwitch.setSelected(true);
                    }
                } else {
                    ToastWornUtil.showShort(this, getResources().getString(R.string.tv_camera_viewer_unplay_full));
                }
                break;
            case R.id.ll_video_recording:
                // 录像
                if (videoPlay.isPlaying()) {
                    // The icon's selected state tracks whether a recording is running, and each
                    // tap flips it.
                    if (mIvRecording.isSelected()) {
                        mIvRecording.setSelected(false);
                        // Ends the recording with the map returned when it started.
                        videoPlay.endRecording(recordingMap);
                    } else {
                        mIvRecording.setSelected(true);
                        // The recording size is the display size at the moment it starts.
                        recordingMap = videoPlay.startRecording(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                    }
                } else {
                    ToastWornUtil.showShort(this, getResources().getString(R.string.tv_camera_viewer_unplay_video));
                }
                break;
            case R.id.ll_video_voice:
                // 对讲
                if (videoPlay.isPlaying()) {
                    // Each tap turns talk-back on or off, and the icon's selected state follows
                    // it.
                    if (mIvVoice.isSelected()) {
                        mIvVoice.setSelected(false);
                        videoPlay.endVoice();
                    } else {
                        mIvVoice.setSelected(true);
                        videoPlay.startVoice();
                    }
                } else {
                    ToastWornUtil.showShort(this, getResources().getString(R.string.tv_camera_viewer_unplay_talk));
                }
                break;
            case R.id.ll_video_take_photo:
                // 拍照
                if (videoPlay.isPlaying()) {
                    // Photos are only taken while video is playing; otherwise a toast explains
                    // why.
                    videoPlay.takePhoto();
                } else {
                    ToastWornUtil.showShort(this, getResources().getString(R.string.tv_camera_viewer_unplay_take_photo));
                }
                break;
            case R.id.rl_video_unread_msg:
                //跳转消息
                startActivity(new Intent(this, ContentActivity.class));
                break;
            case R.id.rl_video_paly_click:
                // Taps on the video area only count while video is playing, which is while the
                // play button is hidden.
                if (mIvStartPlay.getVisibility() == View.GONE) {
                    // Shifts the older time left, so mHits[0] holds the previous tap and the last
                    // slot receives this one.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于500，即双击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    // Two taps within 500 ms are a double tap: previous 10000 and now 10300 gives
                    // 10000 >= 9800, which stops the video. The first tap compares against the
                    // initial zero and fails.
                    if (mHits[0] >= mHits[mHits.length - 1] - 500) {
                        // 恢复点击后底部颜色对比
                        mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                        // Playback itself is stopped by this activity's own EventBus handler,
                        // which also resets orientation and talk-back.
                        EventBus.getDefault().post("VidePlay");
                        mIvStopPlay.setVisibility(View.GONE);
                        mIvStartPlay.setVisibility(View.VISIBLE);
                        mIvRecording.setSelected(false);
                        mIvVoice.setSelected(false);
                        Log.d(TAG, "onClick: 视频暂停了");
                    } else if (mIvStopPlay.getVisibility() == View.GONE) {
                        // A single tap shows the pause button; message 331 hides it again after
                        // one second.
                        mIvStopPlay.setVisibility(View.VISIBLE);
                        //一秒后隐藏暂停按钮
                        if (timer == null) {
                            // A new timer is only made when none is pending, so repeated taps
                            // never queue more than one hide.
                            timer = new Timer();
                            // TimerTask runs on the timer's own thread, so it only posts message
                            // 331 and the handler changes the view on the main thread.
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
                        // A tap while the pause button is visible hides it at once and cancels the
                        // pending hide.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        mIvStopPlay.setVisibility(View.GONE);
                    }
                    Log.d(TAG, "onClick: 视频外部点击");
                }
                break;
            case R.id.iv_video_stop_play:
                //点击后底部颜色对比
                mIvStopPlay.setVisibility(View.GONE);
                // Stopping puts the black background back and leaves the actual stop to the
                // "VidePlay" event handler.
                mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                // The record and talk-back icons are reset below, but only the event handler ends
                // talk-back itself.
                EventBus.getDefault().post("VidePlay");
                mIvStartPlay.setVisibility(View.VISIBLE);
                mIvRecording.setSelected(false);
                mIvVoice.setSelected(false);
                break;
            //设备选择
            case R.id.ly_device_list:
                showDialog();
                break;
            //设备选择
            case R.id.ll_device_list_item:
                // The adapter stores each row's position in its tag as an Integer.
                Integer talPosition = (Integer) v.getTag();
                // A position past the end is ignored; the dialog is still dismissed.
                if (talPosition < mDeviceList.size()) {
                    // The running preview is stopped before switching, so the old camera does not
                    // keep streaming under the new device's name.
                    videoPlay.playClear();
                    Log.e("VideoPlay", "ll_device_list_item=====ll_device_list_item: 退出视频");
                    mIvStartPlay.setVisibility(View.VISIBLE);
                    mIvLoading.setVisibility(View.GONE);
                    mRlClick.setBackgroundColor(Color.parseColor("#000000"));
                    // showElectricQuantity reads the new index and overwrites the credentials and
                    // the saved MID.
                    mCurrentDeviceIndex = talPosition;
                    final ExpressBoxBean entity = mDeviceList.get(mCurrentDeviceIndex);
                    //电量显示
                    showElectricQuantity();
                    //刷新列表数据
                    mPageIndexHistory = 1;
                    getHistoryData();
                    mTvDeviceList.setText(entity.deviceName);
                    Log.d(TAG, "onClick: ---设备点击选择了--》" + deviceId + "-----devicePwd------" + devicePwd);
                }
                // Assumes the picker is open, since its rows are the only views with this id.
                mDeviceListPopdowin.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
        timeCount = 0;
        mCommandId = "";
        // A null token removes every pending message, so no poll or hide message runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The command and index values are reset along with the handler and timer.
        mCurrentDeviceIndex = 0;
        // The player instance from getInstance is cleared when this activity is destroyed.
        videoPlay.playClear();
        super.onDestroy();
    }

    /**
     * Replaces the full-screen hook that the switch button calls with true or false.
     */
    public void setAfInterface(AFInterface afInterface) {
        this.afInterface = afInterface;
    }
}
