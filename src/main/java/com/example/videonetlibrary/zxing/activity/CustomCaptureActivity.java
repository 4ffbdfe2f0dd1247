/*
 * Shows a camera scan screen that hands the decoded text back to its caller and closes, with a
 * torch toggle and a back button. onCreate lets the superclass set up first, then enables beep and
 * vibration and binds views. handleDecode is the exit path, and onClick drives the torch through
 * the open camera's parameters.
 */
package com.example.videonetlibrary.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.videonetlibrary.R;
import com.example.videonetlibrary.zxing.utils.StatusBarUtil;
import com.example.videonetlibrary.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

/**
 * 自定义二维码扫描
 */
public class CustomCaptureActivity extends Capture2Activity implements View.OnClickListener {

    private ImageView ibBack;
    private ImageView ivLamp;
    private ViewfinderView viewfinderView;
    private Collection<BarcodeFormat> decodeFormats;
    private View viewStatus;

    @Override
    public int getLayoutId() {
        return R.layout.custom_capture_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The findViewById calls in initView depend on the content view already being set by the
        // time this returns.
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // After the parent's handling, the raw text goes back under SCAN_RESULT with RESULT_OK,
        // and finish delivers it to the caller's result callback.
        super.handleDecode(result, barcode, scaleFactor);
        String str = result.getText();
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        StatusBarUtil.setStatusBar(this);
        viewStatus = findViewById(R.id.view_custom_capture_status);
        StatusBarUtil.setStatusBarHight(this, viewStatus);
        ivLamp = (ImageView) findViewById(R.id.ivFlash);
        ivLamp.setOnClickListener(this);
        ibBack = (ImageView) findViewById(R.id.ib_custom_capture_back);
        ibBack.setOnClickListener(this);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The viewfinder overlay is hidden here and this class never shows it again.
        viewfinderView.setVisibility(View.GONE);
    }

    private void initData() {
        getBeepManager().setPlayBeep(true);
        getBeepManager().setVibrate(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void offLamp() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        // Reading the current parameters and writing them back changes only the flash mode and
        // leaves the camera's other settings as they were.
        Camera.Parameters parame = camera.getParameters();
        parame.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parame);
    }

    public void openLamp() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parame = camera.getParameters();
        // Torch mode keeps the flash lit continuously until it is set back to off.
        parame.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parame);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivFlash) {
            // The button's selected flag records whether the torch is lit, so each tap flips the
            // torch and the flag together.
            if (v.isSelected()) {
                offLamp();
                v.setSelected(false);
            } else {
                openLamp();
                v.setSelected(true);
            }
        } else if (i == R.id.ib_custom_capture_back) {
            this.finish();
        }
    }
}
