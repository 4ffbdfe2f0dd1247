/*
 * Base class for scanning screens. The camera delivers one preview frame at a time to
 * onPreviewFrame, which hands it to a background HandlerThread for decoding. A decode that finds
 * no QR code asks for the next frame. A successful decode calls handleDecode on the main thread
 * and requests no further frames. onResume starts the thread and the preview, using hasSurface to
 * either start at once or wait for surfaceCreated. onPause closes the camera and stops the thread.
 */
package com.example.videonetlibrary.zxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.example.videonetlibrary.R;
import com.example.videonetlibrary.zxing.canera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumSet;

/**
 * 扫码基类：子类给出布局（含 id 为 preview_view 的 SurfaceView），
 * 摄像头预览帧在后台线程解码，成功后在主线程回调 handleDecode
 */
public abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private CameraManager cameraManager;
    private BeepManager beepManager;
    /**
     * One reader is shared across all frames. It is used only on the decode thread and is reset
     * after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * True from surfaceCreated until surfaceDestroyed. It tells onResume whether the preview can
     * start right away.
     */
    private boolean hasSurface;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the scanner is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        cameraManager = new CameraManager();
        beepManager = new BeepManager(this);
        // Limits decoding to QR codes.
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread is created on every resume because onPause quits the previous one.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // If the surface survived the pause, preview starts now. Otherwise surfaceCreated starts
        // it.
        if (hasSurface) {
            startPreview(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        cameraManager.closeDriver();
        // The camera is closed before the thread quits, so no new frames are requested.
        decodeThread.quit();
        // The callback is removed only when the surface never appeared, because only then is the
        // activity still waiting on it.
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        beepManager.close();
        super.onDestroy();
    }

    public BeepManager getBeepManager() {
        return beepManager;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * 解码成功：响铃振动；子类取结果
     */
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // Subclasses override this to read the result. The base version only beeps and vibrates.
        beepManager.playBeepSoundAndVibrate();
    }

    private void startPreview(SurfaceHolder holder) {
        // If the camera cannot be opened, no frame is requested and the screen shows no preview.
        if (cameraManager.openDriver(holder)) {
            cameraManager.requestPreviewFrame(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            // The guard keeps a second surfaceCreated call from opening the camera again.
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview size is read here, where the camera callback runs. Decoding is then moved
        // onto the decode thread so the main thread stays free.
        decodeHandler.post(() -> decode(data, size.width, size.height));
    }

    private void decode(byte[] data, int width, int height) {
        // The luminance source covers the whole frame without mirroring. It reads the leading
        // width*height luminance bytes of the YUV data.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // Ratio of thumbnail width to frame width. For example, a 1920-wide frame with a
            // 960-wide thumbnail gives 0.5.
            float scaleFactor = (float) source.getThumbnailWidth() / width;
            runOnUiThread(() -> handleDecode(result, barcode, scaleFactor));
        } catch (NotFoundException e) {
            // 这一帧没有二维码，取下一帧
            cameraManager.requestPreviewFrame(this);
        } finally {
            // Clears the reader's per-attempt state whether or not the decode succeeded.
            reader.reset();
        }
    }
}
