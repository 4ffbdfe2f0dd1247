/*
 * Wraps a Dialog showing a progress image and prompt text inflated from my_progress_dialog.
 * initDialog must run first: it builds and shows the dialog. setPromptText and isShowing
 * dereference fields that initDialog assigns, while setCancelable and setDismiss do nothing before
 * it.
 */
package com.example.videolibra.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.videolibra.R;

/**
 * 显示播放视频时的自定义进度圈
 */

public class MyProgressDialog {
    private WindowManager windowManager;
    private Context context;
    private ImageView ivGress;
    private TextView tvPrompt;
    private Dialog dialog;
    /**
     * Gravity flags applied to the dialog window.
     */
    private int location;

    public MyProgressDialog(Context context, WindowManager windowManager, int location) {
        this.context = context;
        this.windowManager = windowManager;
        this.location = location;
    }

    /**
     * 初始化dialog
     */
    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_progress_dialog, null);
        ivGress = view.findViewById(R.id.iv_my_progress_gress);
        tvPrompt = view.findViewById(R.id.tv_my_progress_dialog_prompt);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        Window w = dialog.getWindow();
        w.setGravity(location);
        // Only the width is overridden, set to the default display's pixel width.
        Display d = windowManager.getDefaultDisplay();
        LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.show();
    }


    /**
     * 设置dialog是否可以被取消
     */
    public void setCancelable(boolean flag) {
        // Only takes effect while the dialog is showing; a call before initDialog or after
        // dismissal is ignored. The one flag controls both back-key and outside-touch cancelling.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.setCancelable(flag);
                dialog.setCanceledOnTouchOutside(flag);
            }
        }
    }


    /**
     * A repeated call, or one before initDialog, does nothing.
     */
    public void setDismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setPromptText(String text) {
        tvPrompt.setText(text);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
