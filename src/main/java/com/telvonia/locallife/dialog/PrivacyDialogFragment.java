/*
 * Builds a privacy consent dialog entirely in code: a title, a paragraph whose 《隐私政策》 part is a
 * tappable link, and two equal-width buttons. 同意 only calls the listener given to
 * setAgreementListener, while 不同意 dismisses the dialog and finishes the host activity. It extends
 * the platform android.app.DialogFragment, so getActivity returns a platform Activity.
 */
package com.telvonia.locallife.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonia.locallife.ui.PrivacyWebActivity;

/**
 * 首次启动的隐私政策弹框。“同意”回调 agreementListener (调用方负责关闭弹框)，“不同意”退出当前页面；
 * 《隐私政策》打开 PrivacyWebActivity。Back and outside taps do not close it. The view is built in
 * code, so no layout file is needed.
 */
public class PrivacyDialogFragment extends DialogFragment {

    private static final String PRIVACY_LINK = "《隐私政策》";

    /**
     * Must be set before the user taps 同意, because that click calls it without a null check.
     */
    agreementListener mAgreementListener;

    public PrivacyDialogFragment() {
    }

    public void setAgreementListener(agreementListener listener) {
        mAgreementListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        Context context = getActivity();
        // This is 20 dp in pixels: at density 3.0 it is 60 px, and the buttons use half of it, 30
        // px, above and below.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        String text = "感谢您的信任！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读" + PRIVACY_LINK
                + "，了解我们如何收集、使用和保护您的信息，以及为提供定位、存储等功能所需的权限。点击“同意”即表示您已阅读并同意上述内容。";
        SpannableString spannable = new SpannableString(text);
        // indexOf always finds the link because text is built from PRIVACY_LINK, so the span
        // covers exactly its six characters.
        int start = text.indexOf(PRIVACY_LINK);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getActivity(), PrivacyWebActivity.class));
            }
        }, start, start + PRIVACY_LINK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = new TextView(context);
        content.setText(spannable);
        content.setTextSize(14);
        content.setTextColor(Color.DKGRAY);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setPadding(0, pad, 0, pad);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView disagree = new TextView(context);
        disagree.setText("不同意");
        disagree.setTextColor(Color.GRAY);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and then the host activity, so declining also leaves the
                // screen that showed it.
                dismiss();
                getActivity().finish();
            }
        });
        TextView agree = new TextView(context);
        agree.setText("同意");
        agree.setTextColor(Color.BLACK);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreementListener.onAgreementListener();
            }
        });
        for (TextView button : new TextView[]{disagree, agree}) {
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            // Each of the two buttons gets width 0 and weight 1, which splits the row in half
            // whatever the text lengths.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    /**
     * 同意隐私政策
     */
    public interface agreementListener {
        /**
         * Called on the main thread from the 同意 click, with no arguments.
         */
        void onAgreementListener();
    }
}
