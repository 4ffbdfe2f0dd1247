/*
 * Drives one camera session as a singleton. init stores the device id and password, sets up the
 * display view, and builds a fresh HkLinkHelper whose message, media and data callbacks all point
 * back at this object. After startPlay logs in, xCloudMsgCallBack reacts to status codes step by
 * step: login success subscribes, wake-up or online opens the audio and video sessions, and
 * session success notifies the VideoPlayInterface listener. Frames flow from xcloudMediaCallBack
 * into playback and the MP4 recorder, and decoded frames return through OnCallbackFunForDataServer
 * for display and snapshots. playClear and reStartPlay tear everything down in a fixed order.
 */
package com.example.videolibra.video;

import Studio.Core.XLinkService.CDK;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.videolibra.video.callback.IVideoDataCallBack;
import com.example.videolibra.video.callback.XlinkCallBack;
import com.example.videolibra.video.callback.XlinkMediaCallBack;
import com.example.videolibra.video.camera.HkConstant;
import com.example.videolibra.video.camera.HkLinkHelper;
import com.example.videolibra.video.camera.bean.DeviceBean;
import com.example.videolibra.video.camera.util.NetUtil;
import com.example.videolibra.video.camera.util.PhotoUtil;
import com.example.videolibra.video.camera.util.PlayUtils;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.TimeStampUtil;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.google.gson.Gson;
import com.microembed.displaymodule.DisplayManagerView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VideoPlay implements XlinkMediaCallBack, XlinkCallBack, HkLinkHelper.MediaCallBack ,IVideoDataCallBack {

    private DisplayManagerView displayManagerView;
    private Context context;
    private VideoPlayInterface videoPlayInterface;
    private String deviceId = "";
    private String devicePwd = "";
    private String deviceCode = "320018406";
    /**
     * Gates video writes to the MP4 recorder; startRecording toggles it, and endRecording and
     * playClear clear it.
     */
    private boolean isRecording = false;
    /**
     * Static and replaced on every initHk call; each new helper is built on the single static cdk.
     */
    public static HkLinkHelper hkLinkHelper;
    /**
     * One object for the life of the class; playClear and reStartPlay close sessions directly on
     * it.
     */
    public static CDK cdk = new CDK();
    private boolean isPlaying = false;
    private boolean isTestTime = false;
    private long startPlayTime;
    private static VideoPlay instance;
    /**
     * True from the moment sessions are opened until the first accepted frame of the selected
     * stream; while true, frames of type 2 are dropped.
     */
    private boolean waitIFrame = true;
    /**
     * Media type of the only stream that is queued for decoding; other video types are discarded.
     */
    private int videoTyp = HkConstant.HIDEO_VIDEO;
    private byte[] musicOutByte = new byte[1000];
    /**
     * Return values of openAudio and openSession, passed back as handles to CloseSession.
     */
    private int audioResult = 0;
    private int mediaResult = 0;
    /**
     * Last decoded frame buffer from OnCallbackFunForDataServer; takePhoto converts it and
     * playClear clears it.
     */
    private ByteBuffer photoStream;
    /**
     * Gates audio writes to the recorder; it is set only from outside through setIsRecord and
     * cleared by playClear.
     */
    private boolean isRecord;
    private AudioManager audioManager;
    /**
     * Size handed to initPlayer when the sessions open.
     */
    private int screenWidth = 1280;
    private int screenHeight = 1080;

    public static VideoPlay getInstance() {
        Log.d("VideoPlay", "getInstance:调用初始化方法 ");
        if (instance == null) {
            instance = new VideoPlay();
        }
        return instance;
    }


    /**
     * 唤醒
     *
     * @param deviceId
     * @param devicePwd
     */
    public void init(String deviceId, String devicePwd) {
        // Reuses the context and display view from an earlier four-argument init; initHk reads
        // context through initAudio.
        this.deviceId = deviceId;
        this.devicePwd = devicePwd;
        initHk();
    }


    /**
     * 初始化啦
     *
     * @param displayManagerView
     * @param deviceId
     * @param devicePwd
     */
    public void init(Context context, DisplayManagerView displayManagerView, String deviceId, String devicePwd) {
        startPlayTime = System.currentTimeMillis();
        Log.d("PlayTime", "init: 播放开始时间--->" + startPlayTime);
        Log.e("deviceId", deviceId == null ? "" : deviceId);
        Log.e("devicePwd", devicePwd == null ? "" : "***");
        isTestTime = true;
        this.context = context;
        this.displayManagerView = displayManagerView;
        this.deviceId = deviceId;
        this.devicePwd = devicePwd;
        // Two display slots, layout 1, exclusive mode; OnCallbackFunForDataServer draws into the
        // current display of this view.
        this.displayManagerView.setDisplayNum(2);
        this.displayManagerView.setLayout(1);
        this.displayManagerView.setExclusive(true);
        // Reset so that isPlaying reports true only after the next session-success status.
        isPlaying = false;
        initHk();
    }


    /**
     * 海康SDK封装
     */
    private void initHk() {
        // Each call builds a new helper and registers this object for all four callback kinds
        // before wakeup is sent, so status replies reach xCloudMsgCallBack.
        hkLinkHelper = new HkLinkHelper(cdk);
        hkLinkHelper.setCdkMediaCallBack(VideoPlay.this);
        hkLinkHelper.setCdkMsgCallBack(VideoPlay.this);
        hkLinkHelper.setMediaCallBack(this);
        hkLinkHelper.setCallBackData(this);
        hkLinkHelper.wakeup(deviceId);
        initAudio();
        hkLinkHelper.initMediaPlayer();
        Log.d("VideoPlay", "初始化摄像头");
        initXCloudLink(true);
    }


    /**
     * 初始化音频设置
     */
    public void initAudio() {
        // Needs context, which only the four-argument init assigns. Turning the speakerphone on in
        // normal mode sends PCM playback to the loudspeaker.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
//设置为扬声器模式
        audioManager.setMicrophoneMute(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }


    /**
     * 添加局域网地址并登陆
     */
    private void initXCloudLink(boolean flag) {
        // Hands over the addresses resolved by ModuleApplication; if resolution has not finished,
        // only the addresses found so far are passed.
        hkLinkHelper.addHostAndLogin(ModuleApplication.appList, HkConstant.port, HkConstant.poto);
        Log.d("VideoPlay", "initXCloudLink--->第一步初始化");
    }

    public void startPlay() {
        // Requires init to have created hkLinkHelper; a return of 1 counts as success, and the
        // result is only logged.
        boolean result = hkLinkHelper.loginXLink("YOUR_APP_ID", "YOUR_APP_SECRET") == 1;
        Log.d("VideoPlay", "cameraViewerLogin: -->第二步摄像头登录-->>>" + result);
    }

    /**
     * Audio always goes to PCM playback, and to the recorder with first argument 0 while isRecord
     * is set. High and middle video goes to the recorder with first argument 1 while isRecording
     * is set. Every non-audio frame then reaches dealMedia, which keeps only the selected type.
     */
    @Override
    public void xcloudMediaCallBack(int deviceId, int mediaType, int frameType, int bufSize, byte[] data, int second) {
        if (mediaType == HkConstant.AUDIO) {
            if (isRecord) {
                hkLinkHelper.XMP4RECWriteData(0, data, data.length);
            }
            hkLinkHelper.playDealPcmData(data, second);
        } else {
            if ((mediaType == HkConstant.HIDEO_VIDEO || mediaType == HkConstant.MIDDLE_VIDEO) && isRecording) {
                hkLinkHelper.XMP4RECWriteData(1, data, second);
            }
            dealMedia(waitIFrame, videoTyp, mediaType, frameType, bufSize, data, second);
        }
    }

    /**
     * 媒体流
     */
    private void dealMedia(boolean waitIFrame, int videoTyp, int mediaType, int frameType, int timestamp,
                           byte[] data, int frameSize) {
        // Frames of any stream type other than videoTyp are dropped. Once one frame passes,
        // waitIFrame stays false until the sessions are opened again.
        if (videoTyp == mediaType) {
            // 等待关键帧时丢弃类型为2的帧
            if (waitIFrame && frameType == 2) {
                return;
            }
            // The check above reads the parameter copy taken at call time, while this line clears
            // the field. Example: frames of types 2, 1, 2 arrive; the first is dropped, the second
            // clears the flag and is queued, and the third is queued.
            this.waitIFrame = false;
            hkLinkHelper.addToMediaQueue(frameType, timestamp, data, frameSize);
        }
    }

    /**
     * Each status drives one step of the session. The 114 and 1002 cases return early when
     * ModuleApplication.isVoice is set; since nothing follows the switch, that ends the call just
     * as break would.
     */
    @Override
    public void xCloudMsgCallBack(int status, int value, int session, String info, int jsonRet) {

        switch (status) {
            case 127://订阅
                // Parsed with fastjson; the online flag only changes the log line.
                JSONObject jsonObject = JSONObject.parseObject(info);
                Log.d("VideoPlay", "xCloudMsgCallBack: 第四步--订阅成功----------->" + jsonObject);
                Boolean product_status = jsonObject.getBooleanValue("product_status");
                int sleep_status = jsonObject.getIntValue("sleep_status");
                if (product_status) {
                    Log.d("VideoPlay", "product_status: 设备在线");
                } else {
                    Log.d("VideoPlay", "product_status: 设备离线");
                }
                break;
            case 116://会话成功
                // isPlaying turns true here, not when frames arrive.
                isPlaying = true;
                Log.d("VideoPlay", "xCloudMsgCallBack: *******************摄像头会话成功*****************" + status);
                if (null != videoPlayInterface) {
                    videoPlayInterface.playSuccess();
                }
                PlayUtils.getInstance().destroyMedia();
                break;
            case 119://刷新设备属性
                // Reads only the first device's version fields. A null g_version is stored as an
                // empty string, while net_g_version is stored as returned; both go to SpUtil under
                // fixed keys.
                DeviceBean bean = new Gson().fromJson(info, DeviceBean.class);
                String g_version = "";
                if (bean.getDevices().get(0).getServices().getDevice_version().getG_version() != null) {
                    g_version = bean.getDevices().get(0).getServices().getDevice_version().getG_version();
                }
                String net_g_version = bean.getDevices().get(0).getServices().getDevice_version().getNet_g_version();
                SpUtil.getInstance(ModuleApplication.getInstance()).save("DEVICE_G_VERSION", g_version);

                SpUtil.getInstance(ModuleApplication.getInstance()).save("DEVICE_NET_G_VERSION", net_g_version);
                Log.e("xCloudMsgCallBack", "设备当前版本号：" + g_version + "，设备网络版本号" + net_g_version);
                break;
            case 120://透传消息
                Log.d("VideoPlay", "xCloudMsgCallBack: 透传消息" + status);
                break;

            case 1001://设备休眠

                Log.d("VideoPlay", "xCloudMsgCallBack: 设备休眠" + status);
                // Answers a sleep status by sending wakeup again for the stored device.
                hkLinkHelper.wakeup(deviceId);
                break;

            case 114://设备上线
                Log.e("VideoPlay", "获取版本号：" + hkLinkHelper.getVersion(deviceId));
                if (ModuleApplication.isVoice) {
                    return;
                }
                cameraViewerVideo();
                break;
            case 113://设备下线
                Log.d("VideoPlay", "xCloudMsgCallBack: 摄像下线--播放失败" + status);
                if (null != videoPlayInterface) {
                    videoPlayInterface.playFail(113, "摄像下线,播放失败");
                }
                break;
            case 1002://唤醒成功
                // setDevice is applied to the woken device before the sessions open; its result is
                // only logged.
                int result = hkLinkHelper.setDevice(deviceId);
                Log.e("xCloudMsgCallBack", "唤醒成功，设置参数：" + result);
                Log.d("VideoPlay", "xCloudMsgCallBack: 设备唤醒");
                if (ModuleApplication.isVoice) {
                    return;
                }
                cameraViewerVideo();
                break;
            case 115://会话失败
                Log.d("VideoPlay", "xCloudMsgCallBack: 会话失败XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                if (null != videoPlayInterface) {
                    videoPlayInterface.playFail(115, "会话失败");
                }
                break;
            case 111://摄像头登录失败-重新登录
                Log.d("VideoPlay", "xCloudMsgCallBack: 摄像头登录失败--" + "重新登录" + status);
                // With a network connection the login is retried with the same app credentials.
                // Without one, the listener is told 115, the same code used for a session failure.
                if (NetUtil.isNetConn(context)) {
                    String s = "YOUR_APP_ID";
                    String s1 = "YOUR_APP_SECRET";
                    boolean loginXLink = hkLinkHelper.loginXLink(s, s1) == 1;
                } else {
                    if (null != videoPlayInterface) {
                        videoPlayInterface.playFail(115, "会话失败");
                    }
                }

                break;
            case 112://摄像头登陆成功
                Log.d("VideoPlay", "xCloudMsgCallBack: 登录成功" + "---------->开始订阅" + status);
                // Login success leads straight to subscribe with the stored id and password.
                hkLinkHelper.subscribe(deviceId, devicePwd, 11);
                break;
            default:

                Log.d("VideoPlay", "xCloudMsgCallBack:消息处理回调其他--->" + status);
                break;
        }
    }

    /**
     * Opens audio first, then video, and saves both handles for CloseSession. videoTyp and
     * waitIFrame are reset before openSession, so the type-2 drop applies from the first frame of
     * the new session.
     */
    private void cameraViewerVideo() {
        audioResult = hkLinkHelper.openAudio(deviceId, HkConstant.AUDIO, HkConstant._XLOUDRES_OPT_READ);
        Log.d("VideoPlay", "唤醒成功-打开XLink会话-->" + audioResult);

        videoTyp = HkConstant.HIDEO_VIDEO;
        waitIFrame = true;
        mediaResult = hkLinkHelper.openSession(deviceId, videoTyp, 0);
        Log.e("VideoPlay", "唤醒成功，打开音视频-->" + mediaResult);

        // initPlayer runs on a new thread with the fixed screen size, so this method returns
        // without waiting for it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                hkLinkHelper.initPlayer(screenWidth, screenHeight);
                Log.e("VideoPlay", "唤醒成功，初始播放控件initPlayer（）");
            }
        };
        thread.start();

    }


    /**
     * Size changes are ignored; the player keeps the size given to initPlayer.
     */
    @Override
    public void changeReso(int width, int height) {

    }

    @Override
    public void showDialog() {

    }

    /**
     * 回调返回视频数据流
     */
    @Override
    public void OnCallbackFunForDataServer(String tag, ByteBuffer byteBuffer, int width, int height, int extra, int code) {
        // The buffer is kept by reference for takePhoto. array() needs a buffer backed by an
        // accessible array, or it throws.
        this.photoStream=byteBuffer;
        // Without a display view, which only the four-argument init sets, frames are only stored.
        if (displayManagerView != null) {
            displayManagerView.currentDisplay().displayVideo(byteBuffer.array(), width, height, 0);
        }

    }

    @Override
    public void playMedia(ByteBuffer buffer) {

    }

    @Override
    public void startCountDown() {

    }


    /**
     * The parameters are not used; the stored deviceId is reused. Unlike playClear, the listener
     * and recording flags are kept.
     */
    public void reStartPlay(String deviceID, String pwd) {
        Log.d("VideoPlay", "reStartPlay: 重新开始-------------------------------------------------");
        //释放视频播放
        cdk.CloseSession(mediaResult, videoTyp);
        cdk.CloseSession(audioResult, HkConstant.AUDIO);
        hkLinkHelper.releaseResources();
        //设备断开链接
        //释放xLinkSDK
        hkLinkHelper.wakeupSleep(deviceId);
        //需要在destoryWork之前，停止对xLinkSDK的访问
        hkLinkHelper.destoryWork();
        hkLinkHelper.logOut();
        System.gc();
        System.runFinalization();
        initHk();
        startPlay();
    }

    /**
     * 开始录像
     */

    public Map startRecording(int width, int height) {
        // Works as a toggle. When idle, it opens an MP4 named by the current time in
        // yyyyMMddHHmmss form under DCIM/Camera, sets the video size with 10 as the third value,
        // and returns code 200 with the path. When already recording, it only clears the flag and
        // returns code 202.
        Log.d("VideoPlay", "startRecording: ---->" + isRecording);
        Map map = new HashMap();
        if (!isRecording) {
            String sdDir = Environment.getExternalStorageDirectory() + "/DCIM";
            File file = new File(sdDir + "/Camera/");
            // mkdir creates only the last level, so DCIM must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            String mp4name = TimeStampUtil.formatDatas("yyyyMMddHHmmss", System.currentTimeMillis()) + ".mp4";
            String fileNameDirMp4 = sdDir + "/Camera/" + mp4name;
            hkLinkHelper.XMP4Open(fileNameDirMp4, 0);
            hkLinkHelper.XMP4RECSetVideoParam(width, height, 10);
            map.put("fileNameDirMp4", fileNameDirMp4);
            map.put("code", 200);
            Toast.makeText(context, "开始录像", Toast.LENGTH_SHORT).show();
            // Set only after the file is opened, so video frames are written only once the
            // recorder exists.
            isRecording = true;
            return map;
        } else {
            isRecording = false;
            map.put("code", 202);
            return map;
        }

    }

    /**
     * 结束录像
     */
    public void endRecording(Map map) {
        // Expects the map from startRecording. Code 200 closes the recorder and inserts the file
        // into MediaStore so it shows in the gallery; any other code only shows a failure toast.
        // The flag is cleared either way.
        if ((int) map.get("code") == 200) {
            hkLinkHelper.XMP4RECClose();
            String pathDir = (String) map.get("fileNameDirMp4");
            Log.d("VideoPlay", "endRecording:-- >" + pathDir);
            File file = new File(pathDir);
            ContentResolver localContentResolver = context.getContentResolver();
            ContentValues localContentValues = getVideoContentValues(context, file, System.currentTimeMillis());
            localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
            Toast.makeText(context, "录像成功，保存在/DCIM/Camera/文件夹下", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "录像失败请重试", Toast.LENGTH_SHORT).show();
        }
        isRecording = false;
    }

    /**
     * Fills MediaStore video columns by their raw names. One timestamp is used for taken, modified
     * and added, and the size is read from the file at call time.
     */
    public ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }


    /**
     * 打开语音
     */

    public void startVoice() {

        hkLinkHelper.startRecord(deviceId);
    }

    /**
     * 关闭录音
     */
    public void endVoice() {
        // Exceptions from stopRecord are caught and printed, so the teardown in playClear
        // continues.
        try {
            hkLinkHelper.stopRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拍照
     */

    public void takePhoto() {
        // Uses the last displayed frame; nothing happens if no frame has arrived, the conversion
        // returns null, or the save returns an empty path.
        if (photoStream != null) {
            Bitmap bitmap = hkLinkHelper.byteBufferToBitmap(photoStream);
            if (bitmap != null) {
                String path = PhotoUtil.saveImage(context, bitmap);
                if (!TextUtils.isEmpty(path)) {
                    ToastSuccessUtil.showShort(context, "拍照成功，已经保存到相册");
                }
            }
        }
    }


    //清除音视频
    public void playClear() {
        Log.e("VideoPlay", "playClear: 退出视频");
        // Drops the listener and resets all flags first, then closes the sessions and tears down
        // the helper in the same order as reStartPlay. Any exception is caught and logged; the
        // remaining steps are skipped, but the caller continues.
        try {
            if (videoPlayInterface != null) {
                videoPlayInterface = null;
            }
            isPlaying = false;
            isRecord = false;
            isRecording = false;
            photoStream = null;
            cdk.CloseSession(mediaResult, videoTyp);
            cdk.CloseSession(audioResult, HkConstant.AUDIO);
            endVoice();
            hkLinkHelper.releaseResources();
            //设备断开链接
            //释放xLinkSDK
            hkLinkHelper.wakeupSleep(deviceId);
            //需要在destoryWork之前，停止对xLinkSDK的访问
            hkLinkHelper.destoryWork();
            hkLinkHelper.logOut();
            System.gc();
            System.runFinalization();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("", "playClear:情况播放出错--> "+e);
        }


    }

    /**
     * 视频播放回调
     *
     * @param videoPlayInterface
     */
    public void setVideoPlayInterface(VideoPlayInterface videoPlayInterface) {
        this.videoPlayInterface = videoPlayInterface;
    }


    /**
     * 音量控制
     *
     * @param progress
     */
    public void volumeControl(int progress) {
        // Maps 0 to 100 progress onto the music stream, rounding up. Example: progress 50 with a
        // maximum of 15 gives ceil(7.5) = 8.
        if(audioManager!=null){
            double streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = (int) Math.ceil((progress * 1.0 / 100) * streamMaxVolume);
            Log.d("VolumeControl", "main:---> " + volume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * 最大音量
     */

    public void setBigVolume() {
        // Does nothing before initAudio.
        if (audioManager != null) {
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
        }

    }


    /**
     * 获取当前音量占比
     *
     * @return
     */

    public int currentVolume() {
        // Inverse of volumeControl, rounding up: volume 8 of 15 gives ceil(53.3) = 54, so setting
        // 50 reads back as 54. Returns 0 before initAudio.
        if (audioManager != null) {
            double streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            double currentPros = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.d("VideoPlay-currentVolume", "currentVolume:--> " + streamMaxVolume);
            Log.d("VideoPlay-currentVolume", "currentVolume:--> " + currentPros);
            return (int) Math.ceil((currentPros / streamMaxVolume) * 100);
        }
        return 0;
    }

    /**
     * Controls only audio writes in xcloudMediaCallBack; video recording follows isRecording.
     */
    public void setIsRecord(boolean flag) {
        isRecord = flag;
    }

    /**
     * True from a session-success status until playClear or a new four-argument init.
     */
    public boolean isPlaying(){
        return  isPlaying;
    }

}
