package com.example.videonetlibrary.zxing.activity;

/**
 * 第二个扫码基类，与 CaptureActivity 同一套预览和解码
 */
public abstract class Capture2Activity extends CaptureActivity {
}
