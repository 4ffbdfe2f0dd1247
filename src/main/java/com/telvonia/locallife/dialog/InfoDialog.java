/*
 * Shows a string resource in the shared confirm layout and closes on its one button; the resource
 * id survives recreation through the saved state.
 */
package com.telvonia.locallife.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvonia.locallife.R;

/**
 * 说明弹框：显示 setContent 给的文字，一个确定按钮关闭。Uses ConfirmDialog's layout.
 * Call setContent before show, because the text is only read in onCreateView.
 */
public class InfoDialog extends DialogFragment {

    /**
     * A string resource id; if it is left at 0, setText in onCreateView finds no resource and
     * throws.
     */
    int contentId;

    /**
     * The framework rebuilds the dialog through this constructor, which loses the value from
     * setContent, so onSaveInstanceState stores the id.
     */
    public InfoDialog() {
    }

    public void setContent(int resId) {
        this.contentId = resId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current id is the fallback when the key is absent.
            contentId = savedInstanceState.getInt("content_id", contentId);
        }
        View view = inflater.inflate(R.layout.view_confirm_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(contentId);
        view.findViewById(R.id.tv_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("content_id", contentId);
    }
}
