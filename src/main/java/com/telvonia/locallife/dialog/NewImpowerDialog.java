/*
 * Offers three text options in a dialog that the back key cannot close, with the content view
 * built in the constructor. Callers register one MyCallback per option. onClick maps the clicked
 * view id to its callback, runs it if one is set, and then dismisses, so every click closes the
 * dialog after its callback has run.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * 授权
 */
public class NewImpowerDialog extends Dialog implements View.OnClickListener {

    private TextView tvImpowerOnce, tvImpowerWeek, tvCancel;

    /**
     * Each callback is optional and can be replaced at any time before a click; the one set last
     * is the one that runs.
     */
    private MyCallback onImpowerOnceClickListener, onImpowerWeekClickListener, onCancelClickListener;

    public NewImpowerDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_new_impower);
        // Non-cancelable, so a back press cannot close the dialog without any option's callback
        // running.
        setCancelable(false);
        initView();
    }

    private void initView() {
        tvImpowerOnce = findViewById(R.id.tv_dialog_my_impower_once);
        tvImpowerOnce.setOnClickListener(this);
        tvImpowerWeek = findViewById(R.id.tv_dialog_my_impower_week);
        tvImpowerWeek.setOnClickListener(this);
        tvCancel = findViewById(R.id.tv_dialog_my_impower_cancel);
        tvCancel.setOnClickListener(this);
    }

    public void setOImpowerOnceClickListener(MyCallback onImpowerOnceClickListener) {
        this.onImpowerOnceClickListener = onImpowerOnceClickListener;
    }

    public void setOImpowerWeekClickListener(MyCallback onImpowerWeekClickListener) {
        this.onImpowerWeekClickListener = onImpowerWeekClickListener;
    }

    public void setOnCancelClickListener(MyCallback onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, so if a layout id is renamed it must also be renamed here;
        // otherwise the click falls to default and only dismisses.
        switch (view.getId()) {
            case R.id.tv_dialog_my_impower_once:
                if (onImpowerOnceClickListener != null) {
                    onImpowerOnceClickListener.exec();
                }
                break;
            case R.id.tv_dialog_my_impower_week:
                if (onImpowerWeekClickListener != null) {
                    onImpowerWeekClickListener.exec();
                }
                break;
            case R.id.tv_dialog_my_impower_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                break;
            default:
                break;
        }

        // Shared by all three options, so no callback needs to dismiss the dialog itself.
        dismiss();
    }
}
