/*
 * Non-cancellable dialog with a title, a message, and cancel and confirm areas. Callers fill the
 * texts with setTitleText and setContentText and register MyCallback handlers. A click on either
 * area runs its handler with no arguments, if one is set, and the dialog then closes whichever
 * area was clicked.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * @ClassName MyCustomDialog
 * @Description 自定义对话框
 */
public class MyCustomDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rlCancel, rlConfirm;
    private TextView tvTitle, tvContent;
    private MyCallback onConfirmClickListener;
    private MyCallback onCancelClickListener;
    private CustomDialogListener mCdListener;

    public MyCustomDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_my_custom);
        // Back press and outside touches are ignored, so the two areas are the only way to close
        // it.
        setCancelable(false);

        initView();
    }

    private void initView() {
        rlCancel = (RelativeLayout) findViewById(R.id.rl_my_custom_cancel);
        rlCancel.setOnClickListener(this);
        rlConfirm = (RelativeLayout) findViewById(R.id.rl_my_custom_confirm);
        rlConfirm.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_my_custom_title);
        tvContent = (TextView) findViewById(R.id.tv_my_custom_content);

    }

    public void setOnConfirmClickListener(MyCallback callback) {
        this.onConfirmClickListener = callback;
    }

    public void setOnCancelClickListener(MyCallback callback) {
        this.onCancelClickListener = callback;
    }

    /**
     * Text setters work any time after construction, because initView has already bound the views.
     */
    public void setTitleText(String TitleText) {
        tvTitle.setText(TitleText);
    }

    public void setContentText(String contentText) {
        tvContent.setText(contentText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_custom_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                break;
            case R.id.rl_my_custom_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.exec();
                }
                break;
        }
        // Runs after the handler, so the dialog is still showing while the handler runs; it also
        // runs when no handler is set.
        dismiss();
    }

}
