/*
 * Shows a scan screen for unlocking or binding a device, titled from the DEVICE_TYPE extra it was
 * started with, and returns the scan to the caller. onCreate enables beep and vibration, binds
 * views, reads the extra, then sets the title. initData needs that order because it uses both
 * tvTitle and deviceType. handleDecode turns a bare code into a full link and sends it back with
 * the same device type, and onClick toggles the torch or closes the screen.
 */
package com.example.videonetlibrary.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.videonetlibrary.R;
import com.example.videonetlibrary.zxing.utils.StatusBarUtil;
import com.example.videonetlibrary.zxing.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * 扫码开锁 / 绑定设备
 */
public class QrcodeCaptureActivity extends CaptureActivity implements View.OnClickListener {

    private ImageView ivLamp;
    private ViewfinderView viewfinderView;
    private View viewStatus;
    private ImageView ibBack;
    private TextView tvTitle;

    /**
     * Taken from the starting Intent and echoed in the result, so the caller knows which flow did
     * the scan; it is null when the extra is absent.
     */
    private String deviceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_capture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        getIntentData();
        initData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("DEVICE_TYPE");
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        super.handleDecode(result, barcode, scaleFactor);
        String str = result.getText();
        // The substring test is case-sensitive. Text without "http" anywhere counts as a bare code
        // and is appended to a fixed URL as its m value, so a scan of "A1B2" yields a link ending
        // in m=A1B2, while a full link passes through as is.
        if (!str.contains("http")) {
            str = "http://www.lock-service.example/lock/wx/wxcode?m=" + str;
        }
        Intent intent = new Intent();
        intent.putExtra("DEVICE_TYPE", deviceType);
        intent.putExtra("SCAN_RESULT", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // TextUtils.equals accepts a null deviceType, and any value other than these two leaves
        // the layout's own title text.
        if (TextUtils.equals(deviceType, "DEVICE_UNLOCK")) {
            tvTitle.setText(getString(R.string.scan_unlock));
        } else if (TextUtils.equals(deviceType, "DEVICE_BIND")) {
            tvTitle.setText(getString(R.string.device_bind));
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBar(this);
        viewStatus = findViewById(R.id.view_custom_capture_status);
        StatusBarUtil.setStatusBarHight(this, viewStatus);
        ivLamp = (ImageView) findViewById(R.id.ivFlash);
        ivLamp.setOnClickListener(this);
        ibBack = (ImageView) findViewById(R.id.ib_qrcode_capture_back);
        ibBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_qrcode_capture_title);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setVisibility(View.GONE);
    }

    private void init() {
        getBeepManager().setPlayBeep(true);
        getBeepManager().setVibrate(true);
    }

    private void offLamp() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parame = camera.getParameters();
        parame.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parame);
    }

    public void openLamp() {
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parame = camera.getParameters();
        parame.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parame);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivFlash) {
            // The selected flag records whether the torch is lit, so each tap flips both.
            if (v.isSelected()) {
                offLamp();
                v.setSelected(false);
            } else {
                openLamp();
                v.setSelected(true);
            }
        } else if (i == R.id.ib_qrcode_capture_back) {
            this.finish();
        }
    }
}
