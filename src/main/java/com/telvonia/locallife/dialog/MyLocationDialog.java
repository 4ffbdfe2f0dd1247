/*
 * Shows a confirm/cancel dialog with settable title and body text that the back key cannot close.
 * The layout is inflated in the constructor, so the text setters work as soon as the object
 * exists. Each button runs its optional MyCallback, and the dialog then dismisses itself, so a
 * callback never has to close it.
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
 * My Location Dialog
 */
public class MyLocationDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rlCancel, rlConfirm;
    /**
     * Either callback may stay null, because onClick checks each one before calling exec.
     */
    private MyCallback onConfirmClickListener, onCancelClickListener;
    private TextView tvTitle, tvContent;
    private CustomDialogListener mCdListener;

    public MyLocationDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_my_location);
        // Back presses do not close the dialog, so it ends through one of the two buttons or a
        // dismiss call from code.
        setCancelable(false);
        initView();
    }

    /**
     * Runs once from the constructor, so setTitleText and setContentText can rely on these view
     * references.
     */
    private void initView() {
        rlCancel = findViewById(R.id.rl_my_location_cancel);
        rlCancel.setOnClickListener(this);
        rlConfirm = findViewById(R.id.rl_my_location_confirm);
        rlConfirm.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_my_location_title);
        tvContent = findViewById(R.id.tv_my_location_content);
    }


    public void setOnConfirmClickListener(MyCallback onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(MyCallback onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setTitleText(String s) {
        tvTitle.setText(s);
    }

    public void setContentText(String s) {
        tvContent.setText(s);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_my_location_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                break;
            case R.id.rl_my_location_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.exec();
                }
                break;
            default:
                break;

        }

        // Runs after whichever branch matched, so either button closes the dialog even with no
        // callback set, and the callback runs while the dialog is still showing.
        dismiss();
    }
}
