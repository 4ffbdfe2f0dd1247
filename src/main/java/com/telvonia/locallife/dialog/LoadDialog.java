/*
 * Loading dialog whose dismiss tells a cancel listener when the close was not requested in code.
 * Code that closes it on purpose calls setDismiss(true) first, and the next dismiss clears the
 * flag and closes without the callback. Any other dismiss, such as one caused by a back press,
 * calls the ILoadDialogCancelListener before closing.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * @ClassName LoadDialog
 * @Description 我的加载dialog
 */
public class LoadDialog extends Dialog {

    private Context mContext;
    private ImageView ivGress;
    private TextView tvPrompt;
    private ILoadDialogCancelListener mILoadDialogCancelListener;
    private boolean mIsDismiss = false;

    public LoadDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.my_load_dialog);
        // Outside touches don't close it, but a back press still can.
        setCanceledOnTouchOutside(false);
        this.mContext = context;

        initView();
    }

    private void initView() {
        ivGress = (ImageView) findViewById(R.id.iv_my_progress_gress);
        tvPrompt = (TextView) findViewById(R.id.tv_my_progress_dialog_prompt);
    }

    public void setPromptText(String promptStr) {
        tvPrompt.setText(promptStr);
    }

    public void setDismiss(boolean bol) {
        this.mIsDismiss = bol;
    }
    public void setILoadDialogCancelListener(ILoadDialogCancelListener mILoadDialogCancelListener) {
        this.mILoadDialogCancelListener = mILoadDialogCancelListener;
    }

    @Override
    public void dismiss() {
        // The flag is reset here, so each silent close needs its own setDismiss(true) call.
        if (mIsDismiss) {
            mIsDismiss = false;
            super.dismiss();
        } else {
            // Unless setDismiss(true) came first, a listener must have been set, because this call
            // has no null check.
            mILoadDialogCancelListener.CancelListener();
            super.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
