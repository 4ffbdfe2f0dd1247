/*
 * Adds two things any screen built on it can use: a location-and-storage permission check that
 * starts location through TencentLoactionUtils once both are held, and an optional tap-outside
 * handler that hides the soft keyboard. The two permission callbacks are empty, so a subclass that
 * needs a result overrides them. Keyboard hiding runs inside dispatchTouchEvent, before the touch
 * reaches any view, and each screen switches it on through isShouldHideKeyboard.
 */
package com.telvonia.locallife.base.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Title: BaseActivity
 * @Description: 通用页面，在 BaseFragmentActivity 之上加权限申请和点击空白处收起键盘
 * The onCreate order comes from BaseFragmentActivity: getIntentData, setContentView(getLayout()),
 * ImmersionBar, ButterKnife, mContext, initData. Permission results are not forwarded to
 * EasyPermissions here; a screen that wants onPermissionsGranted/Denied forwards them itself, as
 * SpalashActivity does.
 */
public abstract class BaseActivity extends BaseFragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * 定位和存储权限：已有则开始定位，否则申请
     */
    public void getPermissionsInfo() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions must already be held; if either is missing, both are requested under
        // code 10001 with the rationale text.
        if (EasyPermissions.hasPermissions(this, perms)) {
            TencentLoactionUtils.getInstance().StartTencentLoaction(this);
        } else {
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", 10001, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 是否在点击输入框以外时收起键盘，默认不收起；需要的页面重写并返回 true
     */
    protected boolean isShouldHideKeyboard(boolean isShouldHideInput) {
        return isShouldHideInput;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag or a lift never hides the keyboard, and the base
        // hook passes false, so nothing happens unless a subclass returns true.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideKeyboard(false)) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect rect = new Rect();
                // The global visible rect and the raw touch coordinates are both in screen space,
                // so a press on the focused field itself keeps the keyboard open.
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The touch is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }
}
