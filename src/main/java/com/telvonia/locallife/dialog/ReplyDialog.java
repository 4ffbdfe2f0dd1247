/*
 * Bottom-anchored comment sheet built on the platform DialogFragment rather than the AndroidX one,
 * passing the entered text to an onSubmitClick callback. The layout is inflated without attaching;
 * onStart then sizes, colours and places the window. After a successful submit it dismisses and
 * clears the input, so reopening the same instance starts with an empty field.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvonia.locallife.R;
import com.telvonia.locallife.toast.MyToast;

public class ReplyDialog extends DialogFragment {
    EditText mEditText;
    TextView mReplyTv;
    View mView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false leaves attaching to the fragment framework, and the inflated root is
        // returned.
        mView = inflater.inflate(R.layout.dialog_reply, container, false);
        mEditText = (EditText) mView.findViewById(R.id.et_content_reply);
        mReplyTv = (TextView) mView.findViewById(R.id.tv_reply_comment);
        mReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On empty input it stops after MyToast.errorShortToast and the dialog stays open
                // for editing.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    MyToast.errorShortToast("请先填写内容");
                    return;
                }
                // Submit runs first, then the dialog closes and the field is reset, so the
                // callback receives the text before it is cleared.
                mOnSubmitClick.submit(mEditText.getText().toString());
                getDialog().dismiss();
                mEditText.setText(null);
            }
        });
        return mView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Uses the white_trans colour resource as the window background, replacing the style's
        // default.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white_trans)));
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // -1 width (MATCH_PARENT) and -2 height (WRAP_CONTENT) make a full-width strip that
            // Gravity.BOTTOM pins to the screen's lower edge.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    onSubmitClick mOnSubmitClick;

    public void setOnSubmitClick(onSubmitClick onSubmitClick) {
        mOnSubmitClick = onSubmitClick;
    }

    public interface onSubmitClick {
        void submit(String content);
    }
}
