/*
 * Records microphone audio on a background thread and streams it into a device session. Each
 * 320-byte read of 8 kHz 16-bit mono PCM is A-law encoded through the shared CDK and sent as an
 * audio frame with a rising frame number. Call setRecord(true) before startRecord, because the
 * loop runs only while the volatile flag is set. stopRecord clears the flag; the thread then stops
 * and releases the recorder after its current read.
 */
package com.example.videolibra.video.camera.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.example.videolibra.video.camera.HkConstant;

import Studio.Core.XLinkService.CDK;

/**
 * 对讲：录麦克风 PCM，G711 编码后发送到对讲会话
 */
public class AudioRecordPlay {

    private static final int SAMPLE_RATE = 8000;
    /**
     * 每次读取 20ms 的 16 位单声道 PCM
     */
    private static final int PCM_SIZE = 320;

    private final CDK cdk;
    private volatile boolean isRecord;

    public AudioRecordPlay(CDK cdk) {
        this.cdk = cdk;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void startRecord(final int sessionId) {
        // The buffer is the larger of the platform minimum and one 320-byte read.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, PCM_SIZE));
        // 没有录音权限或没有麦克风时无法初始化
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] pcm = new byte[PCM_SIZE];
                // G711 keeps one byte per 16-bit sample, so 320 PCM bytes encode to 160.
                byte[] g711 = new byte[PCM_SIZE / 2];
                int frameNo = 0;
                audioRecord.startRecording();
                while (isRecord) {
                    int read = audioRecord.read(pcm, 0, pcm.length);
                    // A zero or negative result, such as an error code, ends the loop, and the
                    // recorder is still stopped and released below.
                    if (read <= 0) {
                        break;
                    }
                    int len = cdk.G711XEncode(pcm, read, g711, HkConstant.alaw);
                    if (len > 0) {
                        // The PCM byte count read is sent along with the encoded length. A frame
                        // with no encoded output is skipped and does not use up a frame number.
                        cdk.SendMediaData(sessionId, HkConstant.AUDIO, frameNo++, read, g711, len);
                    }
                }
                audioRecord.stop();
                audioRecord.release();
            }
        }).start();
    }

    public void stopRecord() {
        isRecord = false;
    }
}
