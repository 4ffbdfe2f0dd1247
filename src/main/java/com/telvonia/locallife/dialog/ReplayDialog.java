/*
 * Bottom-anchored reply sheet built on the AndroidX DialogFragment. It collects text and passes it
 * to onReplyListener when the reply view is tapped. onCreateView wires the input and the button.
 * onStart, which runs once the dialog window exists, makes the window full width, wrap-height,
 * white and bottom-aligned. Empty input is rejected with a toast and the dialog stays open.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvonia.locallife.R;

public class ReplayDialog extends DialogFragment {
    View mView;
    EditText mEditText;
    TextView mReplyTv;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With the two-argument inflate, a non-null container would be attached to and returned; a
        // DialogFragment passes null here, so the layout root comes back.
        mView = inflater.inflate(R.layout.dialog_reply1,container);
        mEditText = (EditText) mView.findViewById(R.id.et);
        mReplyTv = (TextView) mView.findViewById(R.id.tv_reply);
        mReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the raw text, so input made only of spaces counts as non-empty and is
                // passed on.
                if (TextUtils.isEmpty(mEditText.getText().toString())){
                    Toast.makeText(getActivity(),"请先填写回复内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Expects setOnReplyListener to have been called before the user taps reply; the
                // text goes to the listener before the dialog closes.
                mOnReplyListener.reply(mEditText.getText().toString());
                getDialog().dismiss();

            }
        });
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window is available by then, and window settings
        // made here apply each time the fragment starts.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the full screen width and the height of
            // the content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

    }
    onReplyListener mOnReplyListener;
    public void setOnReplyListener(onReplyListener onReplyListener){
        mOnReplyListener = onReplyListener;
    }

    public interface onReplyListener {
        void reply(String text);
    }
}
