/*
 * Unbind-device confirmation dialog with a phone number label, an SMS code field and a countdown
 * button for requesting a code. Callers inject behaviour through three MyCallback setters. Each
 * click is routed through one onClick switch that calls the matching callback if one is set.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.TimeButton;

public class UnbindDeviceDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rlCancel;
    private RelativeLayout rlConfirm;
    private TextView tvPhone;
    private EditText etSms;
    private TimeButton tbtnTime;

    public UnbindDeviceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_unbind_device);
        // Back press and outside touch can close the dialog without invoking any callback.
        setCancelable(true);
        initView();
    }

    private void initView() {
        rlCancel = (RelativeLayout) findViewById(R.id.rl_unbind_device_cancel);
        rlCancel.setOnClickListener(this);
        rlConfirm = (RelativeLayout) findViewById(R.id.rl_unbind_device_confirm);
        rlConfirm.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.tv_unbind_device_phone);
        etSms = (EditText) findViewById(R.id.et_unbind_device_sms);
        tbtnTime = (TimeButton) findViewById(R.id.tbtn_unbind_device_time);
        tbtnTime.setOnClickListener(this);
    }

    /**
     * Must be called after construction, since tvPhone is looked up in initView during the
     * constructor.
     */
    public void setMobileText(String s) {
        tvPhone.setText(s);
    }


    /**
     * All three are optional; a missing callback is skipped in onClick.
     */
    private MyCallback onConfirmClickListener, onCancelClickListener, onTimeClickListener;

    public void setOnConfirmClickListener(MyCallback onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(MyCallback onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnTimeClickListener(MyCallback onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_unbind_device_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.exec();
                }
                // The dialog closes on cancel even when no cancel callback is set.
                dismiss();
                break;
            case R.id.rl_unbind_device_confirm:
                if (onConfirmClickListener != null) {
                    // The confirm callback receives the entered SMS code with surrounding spaces
                    // trimmed, and the dialog closes afterwards either way.
                    onConfirmClickListener.exec(etSms.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.tbtn_unbind_device_time:
                // The countdown only starts when a request callback exists, so without one the
                // button does nothing.
                if (onTimeClickListener != null) {
                    tbtnTime.start();
                    onTimeClickListener.exec();
                }
                break;
            default:
                break;
        }
    }
}
