// Stand-in for XUtil (com.xuexiang.xutil.app.AppUtils): facts about the running app.
package com.xuexiang.xutil.app;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName() {
        return XUtil.getContext().getPackageName();
    }
}
