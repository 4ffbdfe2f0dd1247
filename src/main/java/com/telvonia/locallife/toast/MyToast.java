/*
 * Shows centered toasts that pair an icon with a message. The six public helpers each pick one of
 * three icons (prompt, error, success) and a long or short duration. All of them pass the
 * application context from App to showToast. showToast inflates R.layout.toast, fills in its image
 * and text, and shows a new Toast whose reference is kept in a shared static field.
 */
package com.telvonia.locallife.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;

/**
 * <p>
 * toast工具类
 * </p>
 */
public class  MyToast extends Toast {

    /**
     * Only here so the class can extend Toast; the static helpers build plain Toast objects and
     * never call this constructor.
     */
    public MyToast(Context context) {
        super(context);
    }

    /**
     * Holds the toast shown most recently; each showToast call overwrites it.
     */
    private static Toast resToast;

    /**
     * 长提示框-提示
     *
     * @param strId 提示内容
     */
    public static void promptLongToast(CharSequence strId) {
        // Uses the application-wide context from App rather than an Activity, so callers need no
        // Activity of their own.
        MyToast.showToast(App.getInstance(), R.drawable.my_prompt, strId, Toast.LENGTH_LONG);
    }

    /**
     * 长提示框-错误
     *
     * @param strId 提示内容
     */
    public static void errorLongToast(CharSequence strId) {
        MyToast.showToast(App.getInstance(), R.drawable.my_error, strId, Toast.LENGTH_LONG);
    }

    /**
     * 长提示框-成功
     *
     * @param strId 提示内容
     */
    public static void successLongToast(CharSequence strId) {
        MyToast.showToast(App.getInstance(), R.drawable.my_success, strId, Toast.LENGTH_LONG);
    }

    /**
     * 短提示框-提示
     *
     * @param strId 提示内容
     */
    public static void promptShortToast(CharSequence strId) {
        MyToast.showToast(App.getInstance(), R.drawable.my_prompt, strId, Toast.LENGTH_SHORT);
    }

    /**
     * 短提示框-错误
     *
     * @param strId 提示内容
     */
    public static void errorShortToast(CharSequence strId) {
        MyToast.showToast(App.getInstance(), R.drawable.my_error, strId, Toast.LENGTH_SHORT);
    }

    /**
     * 短提示框-成功
     *
     * @param strId 提示内容
     */
    public static void successShortToast(CharSequence strId) {
        MyToast.showToast(App.getInstance(), R.drawable.my_success, strId, Toast.LENGTH_SHORT);
    }

    /**
     * Duration arrives as a plain int, which lint flags as a possible wrong constant; every caller
     * in this class passes either LENGTH_LONG or LENGTH_SHORT.
     */
    @SuppressLint("WrongConstant")
    private static void showToast(Context context, int resId, CharSequence text, int duration) {
        // Inflating with a null parent means the layout root's own layout params are not applied;
        // setView below makes the Toast the container of this view.
        View toastView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast, null);
        ImageView resIv = (ImageView) toastView.findViewById(R.id.iv_toast);
        TextView txtTv = (TextView) toastView.findViewById(R.id.tv_toast_content);
        resIv.setImageResource(resId);
        txtTv.setText(text);
        resToast = new Toast(context);
        resToast.setView(toastView);
        // Centers the toast with zero x and y offsets instead of the default bottom placement.
        resToast.setGravity(Gravity.CENTER, 0, 0);
        resToast.setDuration(duration);
        resToast.show();
    }

}
