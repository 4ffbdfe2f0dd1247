/*
 * Holds the Camera that CameraManager opened. A new instance is made for each open and dropped on
 * close.
 */
package com.example.videonetlibrary.zxing.canera;

import android.hardware.Camera;

/**
 * 已打开的摄像头
 */
public final class OpenCamera {

    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
