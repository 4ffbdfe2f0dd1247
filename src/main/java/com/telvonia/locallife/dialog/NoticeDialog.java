/*
 * Shows a two-button notice. Its only outward signal is the IDialogListener set through the
 * chainable setter, which is called with the clicked view when the yes button is pressed. The no
 * button only dismisses, and since setCancelable is never called, a back press can also close it.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * 通知
 */
public class NoticeDialog extends Dialog implements View.OnClickListener {
    private TextView dg_notice_no, dg_notice_yes;


    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_notice);
        initView();
    }

    private void initView() {
        dg_notice_no = findViewById(R.id.dg_notice_no);
        dg_notice_yes = findViewById(R.id.dg_notice_yes);
        dg_notice_no.setOnClickListener(this);
        dg_notice_yes.setOnClickListener(this);
    }

    /**
     * Returns this dialog so the call can be chained, for example straight into show().
     */
    public NoticeDialog setDialogListener(IDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return NoticeDialog.this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

        // There is no default branch, so clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.dg_notice_no:
                dismiss();
                break;
            case R.id.dg_notice_yes:
                // The listener runs before dismiss and receives the yes view itself.
                if (dialogListener != null) {
                    dialogListener.dialogListener(view);
                }
                dismiss();
                break;
        }
    }

    private IDialogListener dialogListener;

}
