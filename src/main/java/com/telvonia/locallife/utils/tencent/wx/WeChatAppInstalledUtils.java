/*
 * Looks up the package com.tencent.mm through the package manager, and finding it means the app is
 * installed.
 */
package com.telvonia.locallife.utils.tencent.wx;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 是否安装了微信
 */
public class WeChatAppInstalledUtils {

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup throws NameNotFoundException when the package is absent, and that is
            // reported as not installed.
            return false;
        }
    }
}
