/*
 * Owns at most one opened camera. openDriver opens it once, points its preview at the given
 * surface and starts the preview. requestPreviewFrame asks for a single frame and does nothing
 * while the camera is closed. closeDriver stops and releases the camera. The methods are
 * synchronized because the decode thread requests frames while the main thread opens and closes
 * the camera.
 */
package com.example.videonetlibrary.zxing.canera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 打开后置摄像头并预览；没有摄像头（或打不开）时不预览
 */
public final class CameraManager {

    private static final String TAG = "CameraManager";

    private OpenCamera openCamera;

    public OpenCamera getOpenCamera() {
        return openCamera;
    }

    /**
     * 打开摄像头并开始预览，返回是否在预览
     */
    public synchronized boolean openDriver(SurfaceHolder holder) {
        // An already-open camera is reused, and only its preview is restarted.
        if (openCamera == null) {
            // 没有摄像头的设备 Camera.open() 返回 null
            Camera camera;
            try {
                camera = Camera.getNumberOfCameras() > 0 ? Camera.open() : null;
            } catch (RuntimeException e) {
                Log.w(TAG, "打开摄像头失败", e);
                return false;
            }
            if (camera == null) {
                return false;
            }
            openCamera = new OpenCamera(camera);
        }
        Camera camera = openCamera.getCamera();
        try {
            // Rotates the on-screen preview by 90 degrees for portrait layouts.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "预览失败", e);
            // On a preview failure the camera is released rather than left open.
            closeDriver();
            return false;
        }
    }

    /**
     * 请求下一帧预览数据
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (openCamera != null) {
            // The one-shot callback fires for a single frame. Each frame needs a new request.
            openCamera.getCamera().setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().stopPreview();
            openCamera.getCamera().release();
            openCamera = null;
        }
    }
}
