/*
 * Wraps one native CDK link object for cloud login, device sessions, device messages and audio and
 * video coding, and runs two independent video decode loops beside it. Encoded frames appended by
 * addToMediaQueue are drained by a sendDataThread that initPlayer starts; it decodes them under
 * decoderLock into one shared pixel buffer and passes that buffer to IVideoDataCallBack.
 * destroyVideoDecoder, destroyWork and releaseResources stop that thread and free the decoder
 * through volatile flags. initMediaPlayer starts a second loop on a HandlerThread that decodes
 * MediaFrameBean entries from a separate queue, paces itself with delayed messages until
 * destoryWork sets isQuitVideo, and also closes sessions and files in order. Device audio is
 * G711-decoded into an AudioTrackPlay, and startRecord opens a talk-back session whose id
 * sendMediaDataXLink and stopRecord reuse.
 */
package com.example.videolibra.video.camera;

import Studio.Core.XLinkService.CDK;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.videolibra.video.callback.IVideoDataCallBack;
import com.example.videolibra.video.callback.XlinkCallBack;
import com.example.videolibra.video.callback.XlinkMediaCallBack;
import com.example.videolibra.video.camera.bean.MediaFrameBean;
import com.example.videolibra.video.camera.bean.VideoDataBuf;
import com.example.videolibra.video.camera.media.AudioRecordPlay;
import com.example.videolibra.video.camera.util.AudioTrackPlay;
import com.example.videolibra.video.camera.util.Md5Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import sccodec.VideoSleep;

/**
 * Most methods call cdk without a null check; only the two CDK callback setters, logOut,
 * uNInitXCloudLink and destroyVideoDecoder test it first.
 */
public class HkLinkHelper {

    private static final String TAG = "HkLinkHelper";
    private static HkLinkHelper mHkLinkHelper;
    private static final String DEVICE_TYPE = "56";//设备类型
    /**
     * The decode thread reads this once per loop turn, so setting it true ends that thread after
     * its current frame.
     */
    private volatile boolean isVideoStop = false;//解码线程结束标志
    /**
     * While false, the next initPlayer creates a fresh decoder; destroyWork and releaseResources
     * clear it so a later initPlayer builds a new one.
     */
    private volatile boolean videoInited = false;  //是否初始化视频播放器
    /**
     * Starts as the size given to initPlayer, then the decode thread overwrites it with the size
     * the decoder reports; the frame callback and byteBufferToBitmap both read it.
     */
    private int mFrameWidth;
    private int mFrameHeight;
    private int mFream;
    private int mTime;//时间戳
    private int mEncode;
    private int mPixelSize;
    /**
     * Decoder output for the decode thread, sized width * height * 3 bytes; it is only replaced
     * with a larger array, never shrunk.
     */
    private byte[] mPixel;
    /**
     * Wraps mPixel, so whatever the decoder writes into mPixel is what the frame callback reads
     * through this buffer.
     */
    private ByteBuffer buff;
    private AudioTrackPlay player;
    private volatile boolean isQuitVideo;
    /**
     * Cleared by destroyVideoDecoder before the decoder handle is freed; the decode thread checks
     * it again inside decoderLock before each decode.
     */
    private volatile boolean isDecode_ = true;
    /**
     * Serialises VideoDecode calls on nhDecodeHandle against DestoryVideoDecoder, so the handle is
     * not freed in the middle of a decode.
     */
    private final Object decoderLock = new Object();
    private Thread mDecodeThread;
    /**
     * Session id from startRecord, reused by stopRecord and sendMediaDataXLink; it keeps its old
     * value after the session is closed.
     */
    private int recordResult = 0;
    private AudioRecordPlay recorder;
    /**
     * G711 output buffer reused by every playDealPcmData call, so it holds only the most recent
     * decoded chunk.
     */
    private byte musicOutByte[] = new byte[1000];
    /*原码缓存*/
    private ConcurrentLinkedQueue<VideoDataBuf> videoQueue = new ConcurrentLinkedQueue<>();
    /**
     * Zero means no decoder; initPlayer sets it and destroyVideoDecoder resets it to zero.
     */
    private int nhDecodeHandle = 0;
    private int decodeHandler = 0;
    private IVideoDataCallBack videoDataOfCallBack;      //视频数据的回调

    private HandlerThread mHandlerThread;
    private MyHandler mMyHandler;
    private static byte[] mideaOutByte;
    private boolean canRecord = false;
    /**
     * Drained only by mediaPlay on the handler thread; it is a separate queue from the one the
     * decode thread reads.
     */
    private ConcurrentLinkedQueue<MediaFrameBean> queue = new ConcurrentLinkedQueue<>();
    private MediaCallBack mediaCallBack;
    private CDK cdk;


    public HkLinkHelper(CDK cdk) {
        this.cdk = cdk;
    }

    public void setCdkMediaCallBack(XlinkMediaCallBack xlinkMediaCallBack) {
        if (cdk != null) {
            cdk.setCallback(xlinkMediaCallBack);
        }
    }

    public void setCdkMsgCallBack(XlinkCallBack xlinkMsgCallBack) {
        if (cdk != null) {
            cdk.setOrderBack(xlinkMsgCallBack);
        }
    }

    public void setMediaCallBack(MediaCallBack mediaCallBack) {
        this.mediaCallBack = mediaCallBack;
    }

    /*接口赋值表现视频数据回调*/
    public void setCallBackData(IVideoDataCallBack videoDataOfCallBack) {
        if (videoDataOfCallBack != null) {
            this.videoDataOfCallBack = videoDataOfCallBack;
            Log.e("IVideoDataCallBack", "is init");
        } else Log.e("IVideoDataCallBack", "is null");
    }

    /**
     * 设置静音
     *
     * @param stop
     */
    public void setVoice(boolean stop) {
        if (player != null)
            player.setStop(stop);
    }

    public void initPlayer(int width, int height) {

        // Stops a decode thread left from an earlier call before a new one is started.
        if (mDecodeThread != null && mDecodeThread.isAlive() && mDecodeThread != Thread.currentThread()) {
            isVideoStop = true;
            try {
                // Blocks the caller until the old thread sees isVideoStop and exits; the check
                // above skips this on the decode thread itself, because a thread joining itself
                // would never return.
                mDecodeThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mFrameWidth = width;
        mFrameHeight = height;
        Log.e("initPlayer=====>", "is init");

        // Drops frames queued for the previous stream, which may have a different size.
        clearQueue();
        // A decoder is created only when none is marked as initialised, so calling again without
        // releasing first keeps the existing handle.
        if (!videoInited) {
            isDecode_ = true;
            /**视频解码类型的创建*/
            nhDecodeHandle = cdk.CreateVideoDecoder(1, width, height);
            isVideoStop = false;
        }
        // A negative width or height returns here with the decoder already created and no decode
        // thread running; zero passes this check.
        if (mFrameWidth <= -1 || mFrameHeight <= -1) {
            return;
        } else {
            videoInited = true;
            // Three bytes per pixel, e.g. 640 x 480 gives 921,600 bytes.
            mPixelSize = width * height * 3;
            mPixel = new byte[mPixelSize];
            for (int i = 0; i < mPixel.length; i++) {
                mPixel[i] = 0;
            }
            buff = ByteBuffer.wrap(mPixel);
            // Every call that gets this far starts a new decode thread; an earlier one was stopped above.
            isVideoStop = false;
            mDecodeThread = new sendDataThread();
            mDecodeThread.start();
        }

    }

    public int InitXCloudLink(int nType) {
        return cdk.InitXCloudLink(nType);
    }

    public void addHostAndLogin(List<String> hosts, int[] ints, int[] types) {
        // Type 3 is fixed here, and hosts are added only when the init call returns 1; every host
        // is added with every value of ints and every type, e.g. 2 hosts, 2 ints and 1 type give 4
        // AddXCloudHost calls.
        int result = cdk.InitXCloudLink(3);
        if (result == 1) {
            for (int i = 0; i < hosts.size(); i++) {
                for (int j = 0; j < ints.length; j++) {
                    for (int k = 0; k < types.length; k++) {
                        cdk.AddXCloudHost(hosts.get(i), ints[j], types[k]);
                    }
                }
            }
        }
    }

    public int loginXLink(String userName, String password) {
        return cdk.LogIn(userName, password);
    }

    public void subscribe(String device, String pass, int time) {
        // Only the MD5 hash of the password is passed to the subscribe call.
        cdk.Subscribe(device, Md5Util.md5(pass), time);

    }

    /**
     * @param deviceId
     * @param type     1、音视频数据传输请求
     *                 2、语音数据传输请求
     *                 3、数据通道传输请求
     *                 4、文件传输请求
     * @return
     */
    public int openSession(String deviceId, int type, int res) {
        int resultCode = cdk.OpenSession(deviceId, type, res);

        return resultCode;
    }


    /**
     * @param deviceId
     * @param type     1、音视频数据传输请求
     *                 2、语音数据传输请求
     *                 3、数据通道传输请求
     *                 4、文件传输请求
     * @param
     * @return
     */
    public int openAudio(String deviceId, int type, int res) {
        Log.e("11111111111===========", "deviceId=" + deviceId + "type=" + type + "action=" + res);
        int resultCode = cdk.OpenSession(deviceId, type, res);
        // The countdown starts for these two video types whatever resultCode the session open
        // returned.
        if (type == HkConstant.HIDEO_VIDEO || type == HkConstant.MIDDLE_VIDEO) {
            if (mediaCallBack != null) {
                mediaCallBack.startCountDown();
            }

        }
        return resultCode;
    }

    /**
     * 初始化音频播放
     */
    public void initMediaPlayer() {
        // Each call creates a new HandlerThread and posts the first message 0, which starts the
        // mediaPlay loop; the player and recorder, by contrast, are created only once.
        initThread();
        if (player == null) {
            player = new AudioTrackPlay();
        }
        player.starPlay();
        if (recorder == null) {
            recorder = new AudioRecordPlay(cdk);
        }
    }

    /**
     * 关闭音频的播放
     */
    public void stopAudioTrackPlay() {
        if (player != null) {
            player.stopPlay();
            Log.e("xCloudMsgCallBack", "关闭播放stopAudioTrackPlay");
        }
    }

    public boolean isCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    /**
     * 初始化线程
     */
    private void initThread() {
        mHandlerThread = new HandlerThread("handler_thread");
        mHandlerThread.start();
        mMyHandler = new MyHandler(mHandlerThread.getLooper());
        mMyHandler.sendEmptyMessage(0);
    }


    /**
     * 获取设备端的数据不-并进行解码
     *
     * @param audiodata
     * @param length
     */
    public void playDealPcmData(byte[] audiodata, int length) {

        if (player != null) {
            if (audiodata != null && audiodata.length != 0) {

                // Decodes A-law input with the given length; the returned n is passed as the
                // number of valid bytes in musicOutByte.
                int n = cdk.G711XDecode(audiodata, length, musicOutByte, HkConstant.alaw);
                player.dealPcmData(musicOutByte, n);
            }
        }

    }

    /**
     * Opens a write-mode audio session and keeps its id in recordResult; the recorder exists only
     * after initMediaPlayer, so before that only the session is opened.
     */
    public synchronized void startRecord(String deviceId) {
        //开启音频会话请求，返回值记得保存 用于关闭会话
        recordResult = cdk.OpenSession(deviceId, HkConstant.AUDIO, HkConstant._XLOUDRES_OPT_WRITE);
        Log.e("Session---", "OpenSession返回值---" + recordResult);
        if (recorder != null) {
            recorder.setRecord(true);
            recorder.startRecord(recordResult);
        }

    }

    /**
     * Closes whatever session recordResult holds, so it needs a prior startRecord for the id to be
     * valid.
     */
    public void stopRecord() {
        //关闭对讲会话
        int isUserClose = cdk.CloseSession(recordResult, HkConstant.AUDIO);
        Log.e("Session----", "CloseSession返回值---" + isUserClose + ",nSessionID---" + recordResult);
        if (recorder != null) {
            recorder.setRecord(false);
            recorder.stopRecord();
        }
    }

    /**
     * 退出登录
     */
    public void logOut() {
        if (cdk != null) {
            cdk.LogOut();
        }
    }


    public void uNInitXCloudLink() {
        if (cdk != null) {
            cdk.UNInitXCloudLink();

        }
    }


    public int HelloXMan(String s) {
        return cdk.HelloXMan(s);
    }

    /**
     * @param deviceId
     * @return
     */
    public int wakeup(String deviceId) {
        // Sends an empty message body and returns the CDK result code unchanged.
        int result = cdk.PostXMessage(deviceId, 1002, "");
        return result;
    }

    /**
     * @param deviceId
     * @return
     */

    public int wakeupSleep(String deviceId) {
        int result = cdk.PostXMessage(deviceId, 1001, "");
        //休眠
        return result;
    }


    /**
     * 获取设备版本接口
     */

    public int getVersion(String deviceId) {
        // Builds a "get" request naming the device twice, at the top level and inside the devices
        // array, with an empty get_attribute service.
        String msg = "{\n" +
                "\"msg_id\":" + 123456 + ",\n" +
                "\"msg_type\":\"get\",\n" +
                "\"device_id\":\"" + deviceId + "\",\n" +
                "\"device_type\":" + DEVICE_TYPE + ",\n" +
                "\"devices\":[\n" +
                " {\"device_id\":\"" + deviceId + "\",\"device_type\":" + DEVICE_TYPE + ",\n" +
                "  \"services\":{\n" +
                "        \"get_attribute\":\"\"\n" +
                "   }\n" +
                " }\n" +
                "]\n" +
                "}\n";
        // Sent with the same message type, 119, as setDevice below.
        int result = cdk.PostXMessage(deviceId, 119, msg);
        return result;
    }


    /**
     * 设置设备接口
     *
     * @param deviceId
     * @return
     */
    public int setDevice(String deviceId) {
        // Same envelope as getVersion, but with msg_type "set" and sleep_capacity set to "on".
        String msg = "{\"msg_id\":" + 1588123981 +
                ",\"msg_type\":\"set\"," +
                "\"device_id\":\"" + deviceId +
                "\",\"device_type\":" + DEVICE_TYPE +
                ",\"devices\":[{\"device_id\":\"" + deviceId +
                "\",\"device_type\":" + DEVICE_TYPE +
                ",\"services\":{\"sleep_capacity\":\"on\"}}]}";
        int result = cdk.PostXMessage(deviceId, 119, msg);
        return result;
    }


    public void destoryWork() {
        // Only raises the flag; the handler loop releases resources and quits on its next pass,
        // while the decode thread is stopped by destroyWork instead.
        isQuitVideo = true;
    }

    /**
     * Runs only on the handler thread and keeps itself going by posting message 0 again. Each pass
     * decodes at most one frame and then schedules the next pass. Once isQuitVideo is set, the
     * next pass releases resources, schedules nothing more and quits the handler thread.
     */
    private synchronized void mediaPlay() {
        try {
            if (isQuitVideo) {
                releaseResources();
                mHandlerThread.quitSafely();
                return;
            }

            if (queue.isEmpty()) {
                mMyHandler.sendEmptyMessageDelayed(0, 100);
                return;
            }
            //解码视频
            long starTime = System.currentTimeMillis();

            // Peeks first so the type check below can decide what to drop before anything is
            // removed.
            MediaFrameBean buf = queue.peek();
            if (buf == null) {
                mMyHandler.sendEmptyMessageDelayed(0, 300);
                return;
            }
            // Type 1 frames are always taken directly, with no backlog check.
            if (buf.getType() == 1) {
                queue.poll();
            } else {//如果不是关键帧
                int queueSize = queue.size();
                // With more than 300 frames waiting, leading type 2 frames are discarded until a
                // frame of another type heads the queue, and that frame is decoded.
                if (queueSize > 300) {//查看是否存在没解码的数据，保留关键帧
                    while (buf.getType() == 2) {//如果待解码数据是P帧，移除
                        queue.poll();
                        buf = queue.peek();
                    }
                    //待解码数据是I帧，取出解码
                    buf = queue.poll();
                } else {
                    buf = queue.poll();
                }

            }

            // Decodes with decodeHandler into mideaOutByte, not with the decode thread's handle or
            // buffer.
            int eCode = cdk.VideoDecode(decodeHandler, buf.getpBuf(), buf.getnBuflen(), mideaOutByte);
            // A result of 2 is only logged and still goes on to pacing below.
            if (eCode == 2) {
                Log.e(">>>>VideoDecode", eCode + "");
            } else if (eCode <= 0) {
                if (isQuitVideo) {
                    releaseResources();
                    mHandlerThread.quitSafely();
                    return;
                }
                mMyHandler.sendEmptyMessage(0);
                return;
            }

            // After a successful decode, resources are released here, but one more pass is still
            // scheduled, and that pass quits the thread through the check at the top.
            if (isQuitVideo) {
                releaseResources();
            }

            // An exception thrown before the next message is posted is swallowed, and the loop
            // then stops because nothing schedules another pass.
            dealMediaDelay(buf, starTime);
        } catch (Exception e) {

        }
    }

    /**
     * Waits a share of the time left in the frame's time budget, and the share shrinks as the
     * backlog grows; e.g. a budget of 40 and a decode of 10 leave 30, giving a 15 ms wait with 3
     * frames queued, 6 ms with 30 queued and no wait with 50 or more.
     */
    public void dealMediaDelay(MediaFrameBean videoDataBuf, long starTime) {
        int time = (int) (System.currentTimeMillis() - starTime);
        if (time < videoDataBuf.getTime()) {
            time = videoDataBuf.getTime() - time;

            int queueSize = queue.size();
            if (queueSize < 5) {
                mMyHandler.sendEmptyMessageDelayed(0, (long) (time * 0.5));
            } else if (queueSize < 10) {
                mMyHandler.sendEmptyMessageDelayed(0, (long) (time * 0.4));
            } else if (queueSize < 25) {
                mMyHandler.sendEmptyMessageDelayed(0, (long) (time * 0.3));
            } else if (queueSize < 50) {
                mMyHandler.sendEmptyMessageDelayed(0, (long) (time * 0.2));
            } else {
                mMyHandler.sendEmptyMessage(0);
            }

        } else {
            mMyHandler.sendEmptyMessage(0);
        }
    }

    /**
     * When the handler exists, the session is closed on the handler thread after any decode passes
     * already queued there; otherwise it is closed directly on the caller's thread.
     */
    public void closedMediaSession(int sessionId, int type) {
        if (mMyHandler != null) {
            Message message = new Message();
            message.arg1 = sessionId;
            message.arg2 = type;
            message.what = 1;
            mMyHandler.sendMessage(message);
        } else {
            cdk.CloseSession(sessionId, type);
        }

    }


    /**
     * 返回 原码的缓存数据的长度
     *
     * @return
     */
    public int getQueueSize() {
        return videoQueue.size();
    }

    /**
     * 销毁视频解码器
     */
    public void destroyVideoDecoder() {
        // The flag is cleared before taking the lock, so a decode thread waiting for the lock sees
        // it false and skips decoding with the freed handle.
        isDecode_ = false;
        synchronized (decoderLock) {
            if (nhDecodeHandle != 0) {
                if (cdk != null) {
                    cdk.DestoryVideoDecoder(nhDecodeHandle);
                }
                nhDecodeHandle = 0;
            }
        }
    }

    public int getVideoWidth() {
        // After destroyVideoDecoder this passes handle 0 to the CDK.
        return cdk.GetVideoWidth(nhDecodeHandle);
    }

    public int GetVideoHeight() {
        return cdk.GetVideoHeight(nhDecodeHandle);
    }

    /**
     * @param decodeSize 解码大小
     * @param mediaData  解码数据容器
     * @param length     数据长度
     */
    public void addToMediaQueue(int decodeSize, int length, byte[] mediaData, int type) {
        // Appends without any size limit; the decode thread trims the backlog once it passes 100
        // entries.
        VideoDataBuf videoDataBuf = new VideoDataBuf(mediaData, decodeSize, length, type);
        videoQueue.add(videoDataBuf);
    }


    /**
     * 清除原码缓存数据
     */
    public void clearQueue() {
        if (videoQueue != null) {
            videoQueue.clear();
        }
    }

    /**
     * 原码缓存容器是否为空
     *
     * @return
     */
    public boolean isEmpty() {
        return videoQueue.isEmpty();
    }

    /**
     * 原码缓存的线程停止
     */
    public void destroyWork() {
        videoInited = false;
        isVideoStop = true;
    }


    public void releaseResources() {
        // Marks the decode thread to stop and the decoder as uninitialised before freeing it, so
        // the next initPlayer builds a new decoder.
        isVideoStop = true;
        videoInited = false;
        clearQueue();
        System.gc();
        destroyVideoDecoder();
    }

    /**
     * 创建一个bitmap
     */

    public Bitmap byteBufferToBitmap(ByteBuffer buffer) {
        if (buffer == null)
            return null;
        // Uses the current frame size, which follows the latest decoded resolution; the buffer
        // must be array-backed, since ByteBuffer.array() throws otherwise.
        byte[] rgb = new byte[mFrameWidth * mFrameHeight * 3];
        cdk.Yuv2Rgb(buffer.array(), rgb, mFrameWidth, mFrameHeight);
        // RGB_565 reads 2 bytes per pixel, so copyPixelsFromBuffer takes only the first two thirds
        // of the 3-byte-per-pixel rgb array.
        Bitmap bmp = Bitmap.createBitmap(mFrameWidth, mFrameHeight, Bitmap.Config.RGB_565);
        bmp.copyPixelsFromBuffer(ByteBuffer.wrap(rgb));
        Bitmap bmpRet = Bitmap.createBitmap(bmp);
        return bmpRet;
    }

    /**
     * 编码
     *
     * @param pRawBuf
     * @param nSamplesRead
     * @param pOutData
     * @param nEncoder
     */
    public int encodeVideo(byte[] pRawBuf, int nSamplesRead, byte[] pOutData, int nEncoder) {
        // Encodes the whole pRawBuf using its array length, and returns the CDK result.
        return cdk.G711XEncode(pRawBuf, pRawBuf.length, pOutData, nEncoder);
    }


    //向cloud发送编码过的音频数据
    public int sendMediaDataXLink(int mediaDataType, int frameNo, int len, byte[] encodeAudio, int encodeaudiolen) {
        // Sends on the session opened by startRecord, so startRecord must come first.
        return cdk.SendMediaData(recordResult, mediaDataType, frameNo, len, encodeAudio, encodeaudiolen);
    }

    public void clossSession(int sessionId, int type) {
        cdk.CloseSession(sessionId, type);
    }

    /**
     * Of these methods, only startCountDown is invoked here, from openAudio.
     */
    public interface MediaCallBack {
        //改变分辨率
        void changeReso(int videowidth, int videohight);

        void playMedia(ByteBuffer buff);

        void showDialog();

        void startCountDown();
    }

    /**
     * thread to process the incoming media buffer
     */
    public class sendDataThread extends Thread {

        /**
         * Runs until isVideoStop is set, spinning without sleeping while the queue is empty.
         */
        @Override
        public void run() {
            try {
                Log.d("hklinkhelpe", "run: ");
                while (!isVideoStop) {

                    if (!isEmpty()) {

                        // The head is peeked first so the drop logic can inspect it before
                        // removing it.
                        VideoDataBuf videoDataBuf = videoQueue.peek();
                        if (videoDataBuf != null) {
                            //如果是需要抛弃的数据
                            if (videoDataBuf.getJumpFlag() == 1) {
                                //移除
                                videoQueue.poll();
                            } else {
                                int size = videoQueue.size();
                                // With more than 100 entries waiting, leading entries with jump
                                // flag 2 are removed and the first entry with another flag is
                                // decoded; e.g. with 150 queued and three flag-2 entries at the
                                // head, those three are dropped and the fourth is decoded.
                                if (size > 100) {//查看是否存在没解码的数据，保留关键帧
                                    while (videoDataBuf != null && videoDataBuf.getJumpFlag() == 2) {//如果待解码数据是P帧，移除
                                        videoQueue.poll();
                                        videoDataBuf = videoQueue.peek();
                                    }
                                    videoDataBuf = videoQueue.poll();
                                } else {
                                    videoDataBuf = videoQueue.poll();
                                }
                            }
                            // An empty queue here ends only this pass, and the loop goes on.
                            if (videoDataBuf == null) {
                                continue;
                            }

                            byte[] encodeVideo = videoDataBuf.getBuf();
                            int timestamp = videoDataBuf.getTime();
                            int encodeLen = videoDataBuf.getSize();

                            // Entries with a null or empty buffer are removed without decoding.
                            if (encodeVideo != null && encodeVideo.length > 0) {
                                if (isDecode_) {
                                    /**视频解码接口*/
                                    int decodeRe;
                                    int videoWidth = 0;
                                    int videoHeight = 0;
                                    synchronized (decoderLock) {
                                        // Checked again under the lock because destroyVideoDecoder
                                        // may have freed the handle between the outer check and
                                        // acquiring the lock.
                                        if (!isDecode_) {
                                            continue;
                                        }
                                        // The whole array is decoded, not the recorded size, and
                                        // the output overwrites mPixel in place.
                                        decodeRe = cdk.VideoDecode(nhDecodeHandle, encodeVideo, encodeVideo.length, mPixel);
                                        if (decodeRe > 0) {
                                            videoWidth = cdk.GetVideoWidth(nhDecodeHandle);
                                            videoHeight = cdk.GetVideoHeight(nhDecodeHandle);
                                        }
                                    }
                                    if (decodeRe <= 0) {
                                        Log.e(TAG, "decode fail");
                                        continue;
                                    }
                                    // Follows resolution changes reported by the decoder. mPixel
                                    // and buff are enlarged when the new size needs more room,
                                    // and that frame is skipped.
                                    if (mFrameWidth != videoWidth || mFrameHeight != videoHeight) {
                                        mFrameWidth = videoWidth;
                                        mFrameHeight = videoHeight;
                                        // For example, going from 640 x 480 to 1280 x 720 needs
                                        // 2,764,800 bytes, more than 921,600, so the arrays are
                                        // reallocated; a smaller size reuses the existing larger
                                        // array.
                                        if (videoWidth * videoHeight * 3 > mPixel.length) {
                                            mPixelSize = videoWidth * videoHeight * 3;
                                            mPixel = new byte[mPixelSize];
                                            buff = ByteBuffer.wrap(mPixel);
                                            continue;
                                        }
                                    }
                                    ((Buffer) buff).position(0);

                                    // Despite its name, this holds the current backlog size, not a
                                    // time.
                                    int time = getQueueSize();
                                    if (videoDataOfCallBack != null) {

                                        // The callback runs on this thread, and the next decode
                                        // overwrites mPixel after it returns, so any frame data
                                        // kept past the call must be copied first.
                                        videoDataOfCallBack.OnCallbackFunForDataServer("", buff, mFrameWidth, mFrameHeight, encodeLen, timestamp);

                                    }
                                    Log.e("HkLinkHelper", "time:" + timestamp + ";queueSize:" + time);
                                    // Receives the frame's time value and the backlog size, and
                                    // paces this loop between frames.
                                    VideoSleep.opeartion(timestamp, time);

                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the decode thread; only a new initPlayer starts another one.
                e.printStackTrace();
                Log.e(TAG, "解码错误---------" + e.getMessage());
            }
        }


    }

    /**
     * 视频解码
     */
    private class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Message 0 runs one mediaPlay pass, 1 closes a session, and 2 closes a cloud file, with
         * arg1 and arg2 passed straight through to the CDK.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mediaPlay();
            } else if (msg.what == 1) {
                cdk.CloseSession(msg.arg1, msg.arg2);
            } else if (msg.what == 2) {
                cdk.CloseXCloudFile(msg.arg1, msg.arg2);
                Log.e("HkLinkHelper", "---关闭文件流----");
            }
        }
    }


    /**
     * MP4视频录制的开始
     * FileName：文件名
     * nType：类型，1：录制，2：播放
     */
    public void XMP4Open(String fName, int nType) {
        // Forwards the call to cdk unchanged; none of this class's state is read or changed here.
        cdk.XMP4Open(fName, nType);
    }

    public void XMP4RECClose() {
        cdk.XMP4RECClose();
    }


    /**
     * MP4视频录制设置视频参数
     * RecHandle：录制或者播放放句柄
     * wwwphoto：宽
     * hight：高
     */
    public void XMP4RECSetVideoParam(int RecHandle, int wwwphote, int hight) {
        // Forwards the handle and size straight to cdk without checking them.
        cdk.XMP4RECSetVideoParam(RecHandle, wwwphote, hight);
    }

    /**
     * MP4视频录制写数据
     * RecHandle：录制或者播放放句柄
     * pscr:写入的数据
     * Time：时间戳
     */
    public void XMP4RECWriteData(int RecHandle, byte[] pscr, int Time) {
        // Writes through cdk with the caller's handle; the handle is not tracked by this class.
        cdk.XMP4RECWriteData(RecHandle, pscr, Time);
    }

    /**
     * 音频编码开始
     * Double：双声道 2：立体，1：单声道
     * SampleRate:采样率：8000、441000
     * Bitrate:比特率 ：固定为16000。
     * BitsPerSample:比特率 ：固定为16。
     */
    public void AACEncoderInit(int Double, int SampleRate, int Bitrate, int BitsPerSample) {
        // Forwards the encoder settings to cdk unchanged.
        cdk.AACEncoderInit(Double, SampleRate, Bitrate, BitsPerSample);
    }

    /**
     * 音频编码结束
     */
    public void AACEncoderDestroy() {
        cdk.AACEncoderDestroy();
    }

    /**
     * 音频编码写数据
     * pAACEncoder:采样率：8000、441000
     * nSamplesRead:Aac编码后的容量
     * pOutData:编码后的数据
     */
    public int AACEncoderEncode(byte[] pAACEncoder, int nSamplesRead, byte[] pOutData) {
        // Returns the CDK result unchanged, with output written into pOutData.
        return cdk.AACEncoderEncode(pAACEncoder, nSamplesRead, pOutData);
    }
}
