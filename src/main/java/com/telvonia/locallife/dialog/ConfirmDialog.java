/*
 * Shows a message in a fragment dialog with one button that closes it. setMsg must be called
 * before the view is created, because onCreateView copies msg into the text view only once.
 * onStart then gives the window a translucent background and sizes it to 80% of the screen width,
 * centred, with its height fitting the content.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvonia.locallife.R;

public class ConfirmDialog extends DialogFragment {

    View mView;
    String msg;

    public ConfirmDialog() {
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_confirm_dialog, container);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        mView.findViewById(R.id.tv_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return mView;
    }

    @Override
    public void onStart() {
        // Sizing happens in onStart because the dialog and its window exist by then.
        super.onStart();
        //修改dialog的size
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white_trans)));
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is a fraction of the display, so on a screen 1080 pixels wide this gives
            // (int)(1080 * 0.8) = 864 pixels.
            window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }
}
