/*
 * Dialog offering a choice of once, week or month, plus a cancel option, each with its own
 * MyCallback. A tap runs the matching handler with no arguments, if one is set, and then closes
 * the dialog. Unlike the other dialogs here, it is cancellable, so a back press closes it without
 * running any handler.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

/**
 * @ClassName MyImpowerDialog
 * @Description 授权方式选择
 */
public class MyImpowerDialog extends Dialog implements View.OnClickListener {

    /**
     * Each handler is optional, and a null one is skipped at click time.
     */
    private MyCallback onImpowerOnceClickListener;
    private MyCallback onImpowerWeekClickListener;
    private MyCallback onImpowerMonthClickListener;
    private MyCallback onCancelClickListener;
    private TextView tvImpowerOnce, tvImpowerWeek, tvImpowerMonth, tvCancel;

    public MyImpowerDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_my_impower);
        // A back press closes the dialog without calling the cancel handler, which runs only for a
        // tap on the cancel text.
        setCancelable(true);

        initView();
    }

    private void initView() {
        tvImpowerOnce = (TextView) findViewById(R.id.tv_dialog_my_impower_once);
        tvImpowerOnce.setOnClickListener(this);
        tvImpowerWeek = (TextView) findViewById(R.id.tv_dialog_my_impower_week);
        tvImpowerWeek.setOnClickListener(this);
        tvImpowerMonth = (TextView) findViewById(R.id.tv_dialog_my_impower_month);
        tvImpowerMonth.setOnClickListener(this);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_my_impower_cancel);
        tvCancel.setOnClickListener(this);
    }

    public void setOImpowerOnceClickListener(MyCallback callback) {
        this.onImpowerOnceClickListener = callback;
    }

    public void setOImpowerWeekClickListener(MyCallback callback) {
        this.onImpowerWeekClickListener = callback;
    }

    public void setOImpowerMonthClickListener(MyCallback callback) {
        this.onImpowerMonthClickListener = callback;
    }

    public void setOnCancelClickListener(MyCallback callback) {
        this.onCancelClickListener = callback;
    }

    @Override
    public void onClick(View v) {
        // Handlers are matched by view id, so each text view reaches only its own callback.
        switch (v.getId()) {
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
            case R.id.tv_dialog_my_impower_month:
                if (onImpowerMonthClickListener != null) {
                    onImpowerMonthClickListener.exec();
                }
                break;
            case R.id.tv_dialog_my_impower_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                break;
        }
        // Runs after the switch on every tap, including a tap on a view with no handler set.
        dismiss();
    }

}
