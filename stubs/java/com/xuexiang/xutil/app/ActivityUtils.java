// Stand-in for XUtil (com.xuexiang.xutil.app.ActivityUtils): starts an activity from the application context.
package com.xuexiang.xutil.app;

import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The application context is not an activity, so the activity starts in a new task. */
    public static void startActivity(Intent intent) {
        XUtil.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
