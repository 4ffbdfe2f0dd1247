/*
 * Shows a menu of four rows in the top-right corner and sends every row click to a single
 * MyCallback given at construction. The callback receives the clicked view, so the caller tells
 * the rows apart by id. The layout is inflated in onCreate, so the row views exist only once the
 * dialog has been shown. Any row click dismisses the dialog after the callback runs.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvonia.locallife.R;

public class PopDialog extends Dialog implements View.OnClickListener {
    private LinearLayout llAddFamily, llBindDevice, llUseRecord, llFuncConfig;
    private MyCallback onClickListener;

    /**
     * The callback may be null; row clicks then only dismiss.
     */
    public PopDialog(@NonNull Context context, MyCallback onClickListener) {
        super(context, R.style.MyDialog);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop);
        // Places the window in the top-right corner of the screen instead of the centre.
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        // A back press closes the menu without calling the callback.
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        llAddFamily = findViewById(R.id.ll_dialog_pop_add_family);
        llAddFamily.setOnClickListener(this);
        llBindDevice = findViewById(R.id.ll_dialog_pop_bind_device);
        llBindDevice.setOnClickListener(this);
        llUseRecord = findViewById(R.id.ll_dialog_pop_use_record);
        llUseRecord.setOnClickListener(this);
        llFuncConfig = findViewById(R.id.ll_dialog_pop_func_config);
        llFuncConfig.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Passes the row view itself, so the callback switches on its id to pick an action.
        if (onClickListener != null) {
            onClickListener.exec(view);
        }
        dismiss();
    }

}
