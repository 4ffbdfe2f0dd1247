/*
 * Wraps a plain Dialog, which the back key cannot close, holding content text and confirm/cancel
 * buttons whose labels can be changed and read back. initDialog inflates the layout, applies the
 * given gravity, stretches the window to the display width and shows it, then binds the two button
 * rows to the MyCallback fields, so the callbacks must be set before the user taps. The text
 * accessors and isShowing use views and the dialog from initDialog and need it to run first. The
 * buttons do not close the dialog; callers use setDismiss, and getConfirmText and getCancelText
 * let a callback branch on the current labels.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvonia.locallife.R;

/**
 * 自启动
 */
public class SelfStartingDialog {

    private Context context;
    private Dialog dialog;

    private TextView tvContent, tvConfirm, tvCancel;

    private MyCallback onConfirmClickListener, onCancelClickListener;

    private WindowManager windowManager;

    /**
     * The click targets are these enclosing rows, not the text views, so the whole row area
     * responds.
     */
    private RelativeLayout rlConfirm, rlCancel;

    private int location;

    public SelfStartingDialog(Context context, WindowManager windowManager, int location) {
        this.context = context;
        this.windowManager = windowManager;
        this.location = location;
    }

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self_starting, null);
        tvContent = view.findViewById(R.id.tv_self_starting_content);
        tvConfirm = view.findViewById(R.id.tv_self_starting_confirm);
        tvCancel = view.findViewById(R.id.tv_self_starting_cancel);

        rlConfirm = view.findViewById(R.id.rl_self_starting_confirm);
        rlCancel = view.findViewById(R.id.rl_self_starting_cancel);

        dialog = new Dialog(context, R.style.custom_dialog);
        // 拿到Dialog控制器并控制窗口
        dialog.setContentView(view);
        dialog.getWindow().setGravity(location);
        // 获取屏幕的宽度
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置窗口的宽度为屏幕的宽度
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);

        // Non-cancelable: a back press does not close it, so it ends through setDismiss.
        dialog.setCancelable(false);
        dialog.show();

        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only runs the confirm callback; the dialog stays open until the caller dismisses
                // it.
                onConfirmClickListener.exec();
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClickListener.exec();
            }
        });
    }


    public void setContentText(String s) {
        tvContent.setText(s);
    }

    public void setConfirmText(String s) {
        tvConfirm.setText(s);
    }

    public void setCancelText(String s) {
        tvCancel.setText(s);
    }

    /**
     * Returns the label as shown now, including any text set with setConfirmText.
     */
    public String getConfirmText() {
        return tvConfirm.getText().toString();
    }

    public String getCancelText() {
        return tvCancel.getText().toString();
    }


    /**
     * Does nothing if initDialog has not run or the dialog is already closed.
     */
    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnConfirmClickListener(MyCallback confirmClickListener) {
        this.onConfirmClickListener = confirmClickListener;
    }

    /**
     * Reads the dialog created by initDialog, so initDialog must be called first.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }


    public void setOnCancelClickListener(MyCallback cancelClickListener) {
        this.onCancelClickListener = cancelClickListener;
    }

}
