/*
 * Wraps a plain Dialog with a message and confirm and cancel areas, shown at a caller-chosen
 * gravity and stretched to the display width. Nothing exists until initDialog inflates the layout,
 * builds the dialog, shows it and wires the clicks. The text setters and isShowing therefore need
 * initDialog to have run first, and both MyCallback handlers must be set before the user can
 * click.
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
 * @ClassName MyDialog
 * @Description 包含双按钮的自定义Dialog
 */
public class MyDialog {

    private Context context;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    private MyCallback onConfirmClickListener;
    private MyCallback onCancelClickListener;
    private WindowManager windowManager;
    /**
     * A Gravity value, because initDialog passes it straight to the window's setGravity.
     */
    private int location;
    private Dialog dialog;
    private RelativeLayout rlConfirm;
    private RelativeLayout rlCancel;


    public MyDialog(Context context, WindowManager windowManager, int location) {
        this.context = context;
        this.windowManager = windowManager;
        this.location = location;
    }

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        tvContent = view.findViewById(R.id.tv_my_dialog_content);
        tvConfirm = view.findViewById(R.id.tv_my_dialog_confirm);
        tvCancel = view.findViewById(R.id.tv_my_dialog_cancel);
        rlConfirm = view.findViewById(R.id.rl_my_dialog_confirm);
        rlCancel = view.findViewById(R.id.rl_my_dialog_cancel);

        //创建一个Dialog
        dialog = new Dialog(context, R.style.custom_dialog);
        //将我们设计好的dialog布局文件放进去
        dialog.setContentView(view);

        // 设置显示位置
        dialog.getWindow().setGravity(location);

        //获取当前屏幕的宽度，并将dialog的宽设置为屏幕宽度
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // display.getWidth() is the full pixel width, so the dialog spans the screen from edge to
        // edge.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);

        // The dialog is shown before the click listeners are attached; the handlers are read only
        // at click time, so setting them after initDialog still works.
        dialog.show();

        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks don't close the dialog; the handler must call setDismiss if the dialog
                // should go away.
                onConfirmClickListener.exec();
            }
        });

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClickListener.exec();
            }
        });
    }

    /**
     * 设置内容
     * @param content
     */
    public void setContentText(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置确定文字
     * @param confirm
     */
    public void setConfirmText(String confirm){
        tvConfirm.setText(confirm);
    }

    /**
     * 设置取消文字
     * @param cancel
     */
    public void setCancelText(String cancel){
        tvCancel.setText(cancel);
    }

    /**
     * Closes only a dialog that exists and is showing, so it does nothing before initDialog or
     * after the dialog has closed.
     */
    public void setDismiss(){
        if (dialog!= null && dialog.isShowing()) { //正在展示的话
            dialog.dismiss();
        }
    }

    public void setOnConfirmClickListener(MyCallback callback){
        this.onConfirmClickListener = callback;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnCancelClickListener(MyCallback callback){
        this.onCancelClickListener = callback;
    }
}
