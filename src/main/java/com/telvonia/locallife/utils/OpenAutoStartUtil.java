/*
 * Opens a phone maker's auto-start settings screen when the manufacturer matches one of four
 * branches and that screen exists on the device. In every other case it opens this app's system
 * details page. Both intents carry FLAG_ACTIVITY_NEW_TASK, so a context that is not an Activity
 * can start them.
 */
package com.telvonia.locallife.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开手机厂商的自启动管理页；没有对应页面时打开本应用的详情设置页
 */
public class OpenAutoStartUtil {

    public static void jumpStartInterface(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The manufacturer name is lowercased and matched by substring, so any casing, and longer
        // names that contain a branch's string, still match.
        String brand = Build.MANUFACTURER.toLowerCase();
        ComponentName componentName = null;
        if (brand.contains("xiaomi")) {
            componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.contains("oppo")) {
            componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (brand.contains("vivo")) {
            componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        }
        if (componentName != null) {
            intent.setComponent(componentName);
            // resolveActivity returns null when the package or activity is not installed. Checking
            // first keeps startActivity from throwing ActivityNotFoundException, and the code
            // falls through to the details page instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
        }
        // This is also the path for unmatched manufacturers, whose componentName stays null.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
