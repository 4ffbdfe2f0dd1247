/*
 * Shows a centred toast built from a custom layout that has a success icon and the given message.
 * showShort and showLong only choose the duration.
 */
package com.example.videolibra.video.camera.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.videolibra.R;

/**
 * 带成功图标的提示
 */
public class ToastSuccessUtil {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String msg, int duration) {
        // Inflated with no parent, because the toast takes ownership of the view.
        View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ((ImageView) view.findViewById(R.id.iv_toast)).setImageResource(R.drawable.my_success);
        ((TextView) view.findViewById(R.id.tv_toast_content)).setText(msg);
        // The toast is created with the application context, while its view is inflated from the
        // caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }
}
