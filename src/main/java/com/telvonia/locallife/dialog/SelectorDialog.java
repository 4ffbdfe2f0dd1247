/*
 * Wraps a plain Dialog that offers two actions and a cancel, built on demand rather than by
 * subclassing. initDialog inflates the layout, applies the constructor's gravity, widens the
 * window to the display width and shows it, then binds clicks to the three IDialogListener fields,
 * so those listeners must be set before a tap. The text setters and isShowing use views and the
 * dialog created by initDialog, so they must be called after it. Clicks never dismiss on their
 * own; callers close the dialog with setDismiss.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvonia.locallife.R;

/**
 * 选择器
 */
public class SelectorDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvOne, tvTwo, tvCancel;

    private IDialogListener onOneClickListener, onTwoClickListener, onCancelClickListener;

    private WindowManager windowManager;

    /**
     * Gravity flags for the dialog window, for example Gravity.BOTTOM for a sheet at the bottom
     * edge.
     */
    private int location;

    public SelectorDialog(Context context, WindowManager windowManager, int location) {
        this.context = context;
        this.windowManager = windowManager;
        this.location = location;
    }

    public void initDialog() {
        // Inflated with no parent; the dialog becomes its parent in setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_camera, null);
        tvOne = view.findViewById(R.id.tv_dialog_add_camera_hand);
        tvTwo = view.findViewById(R.id.tv_dialog_add_camera_scan);
        tvCancel = view.findViewById(R.id.tv_dialog_add_camera_cancel);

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

        // Listeners are attached right after show, within the same call, before this thread can
        // process any tap.
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the cancel listener and leaves closing to the caller, for example
                // through setDismiss.
                onCancelClickListener.dialogListener();
            }
        });
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOneClickListener.dialogListener();
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTwoClickListener.dialogListener();
            }
        });
    }

    /**
     * Reads the dialog that initDialog creates, so initDialog must run first.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Does nothing if initDialog has not run or the dialog is already hidden.
     */
    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Needs initDialog first, because tvOne is created there; the text replaces the layout's
     * default label.
     */
    public void setOneText(String s) {
        tvOne.setText(s);
    }

    public void setTwoText(String s) {
        tvTwo.setText(s);
    }


    public void setCancelClickListener(IDialogListener cancelClickListener) {
        this.onCancelClickListener = cancelClickListener;
    }

    public void setOneClickListener(IDialogListener oneClickListener) {
        this.onOneClickListener = oneClickListener;
    }

    public void setOnTwoClickListener(IDialogListener twoClickListener) {
        this.onTwoClickListener = twoClickListener;
    }

}
