/*
 * Launch screen that shows a privacy dialog until the user agrees, then checks location and
 * storage permissions. Only the agreement callback initialises OpenInstall and UMConfigure and
 * stores the agreement. Both grant and denial move on to LoginActivity after a one-second delay,
 * and location starts only when both permissions are held.
 */
package com.telvonia.locallife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fm.openinstall.OpenInstall;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.PrivacyDialogFragment;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SpalashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_spalash;
    }

    @Override
    public void initData() {
        Log.d("TAG", "initData: ===" + MMKVUtil.getStringValue("privacy"));
        // Show the privacy dialog until the user has agreed once
        if (TextUtils.isEmpty(MMKVUtil.getStringValue("privacy"))) {
            PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
            dialogFragment.setAgreementListener(new PrivacyDialogFragment.agreementListener() {
                @Override
                public void onAgreementListener() {
                    // On later launches the stored 'privacy' value skips this block, so this
                    // activity initialises the SDKs only in the run where the user agrees.
                    OpenInstall.init(SpalashActivity.this);
                    // Any non-empty value marks agreement, because the check above tests only for
                    // emptiness.
                    MMKVUtil.setStringKv("privacy", "1");
                    UMConfigure.init(getApplicationContext(), 1, null);
                    dialogFragment.dismiss();
                    getPermissionsInfo();

                }
            });
            dialogFragment.show(getFragmentManager(), "tag");
        } else {
            getPermissionsInfo();
        }
    }

    public void switchNext() {
        // The Handler uses the calling thread's looper, so the runnable runs there 1000 ms later;
        // finishing afterwards keeps Back from returning to this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                        startActivity(new Intent(SpalashActivity.this, LoginActivity.class));
                        finish();
            }
        }, 1000);
    }


    @Override
    public void getPermissionsInfo() {
        // Manifest here is the platform android.Manifest, per the import.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Location starts when both permissions are held, here or after a fresh grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            switchNext();
            TencentLoactionUtils.getInstance().StartTencentLoaction(this);
        } else {
            // 10001 is the request code handed back to onPermissionsGranted or
            // onPermissionsDenied, and the string is the rationale shown to the user.
            EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", 10001, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions split it and call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant also arrives here, so both permissions are checked again; when one is
        // still missing, onPermissionsDenied is the path that continues to login.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            switchNext();
            TencentLoactionUtils.getInstance().StartTencentLoaction(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial still leads to login, just without starting location.
        switchNext();
    }

}
