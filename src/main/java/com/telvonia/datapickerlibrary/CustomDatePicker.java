/*
 * Builds the whole dialog in code. A button bar sits above five NumberPicker wheels for year,
 * month, day, hour and minute. Any wheel change calls updateRanges, which narrows each lower wheel
 * so the combination stays within the begin and end times. show parses the start string, clamps it
 * into that range and sets the wheels top-down. Confirming builds a Calendar from the wheels
 * through selected. setCanShowPreciseTime must be called before show, because it picks the format
 * that show uses to parse.
 */
package com.telvonia.datapickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 底部弹出的滚轮日期选择框，只能选 [开始, 结束] 之间的日期；
 * 点确定回调所选时间（毫秒），由调用方 setDismiss(true) 关闭
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    /**
     * Earliest selectable time.
     */
    private final Calendar mBegin = Calendar.getInstance();
    /**
     * Latest selectable time.
     */
    private final Calendar mEnd = Calendar.getInstance();
    private Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    /**
     * When false, the hour and minute wheels are hidden. selected then ignores them, and show
     * parses the date-only format.
     */
    private boolean mCanShowPreciseTime = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        // Cancel closes the dialog, while confirm only reports the time.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView ok = button(context, "确定");
        ok.setOnClickListener(v -> mCallback.onTimeSelected(selected().getTimeInMillis()));
        View space = new View(context);
        bar.addView(cancel);
        // A weight-1 spacer pushes Cancel to the left edge and Confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYear = wheel(context, wheels);
        mMonth = wheel(context, wheels);
        mDay = wheel(context, wheels);
        mHour = wheel(context, wheels);
        mMinute = wheel(context, wheels);
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and bottom gravity make the dialog sit as a bottom sheet. The size is set
        // after setContentView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        // Converts 16 dp to pixels. Example: density 3 gives 48 px of side padding and 24 px of
        // top and bottom padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Stops the picker's inner text field from taking focus, so values are changed by
        // scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // User scrolling on any wheel re-narrows the wheels below it.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> updateRanges());
        parent.addView(picker);
        return picker;
    }

    /**
     * 打开并定位到 dateStr（DateFormatUtils 的格式）
     */
    public void show(String dateStr) {
        Calendar date = Calendar.getInstance();
        // A string that fails to parse gives 0. If the begin time is later than that, the wheels
        // open at the begin time.
        date.setTimeInMillis(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime));
        if (date.before(mBegin)) {
            date.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (date.after(mEnd)) {
            date.setTimeInMillis(mEnd.getTimeInMillis());
        }
        // The year range is simply begin year to end year. The other ranges come from
        // updateRanges.
        mYear.setMinValue(mBegin.get(Calendar.YEAR));
        mYear.setMaxValue(mEnd.get(Calendar.YEAR));
        mYear.setValue(date.get(Calendar.YEAR));
        // Setting a value from code does not fire the change listener. Each level's range must
        // also be narrowed before its value is set, because the picker clamps to its current
        // range. So updateRanges runs after every setValue.
        updateRanges();
        // Month wheels count 1..12, while Calendar months are 0-based.
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        mDay.setValue(date.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        mHour.setValue(date.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        mMinute.setValue(date.get(Calendar.MINUTE));
        mDialog.show();
    }

    /**
     * 按已选的年、月、日收窄下一级的范围，使所选时间不出 [开始, 结束]
     */
    private void updateRanges() {
        int year = mYear.getValue();
        boolean atBegin = year == mBegin.get(Calendar.YEAR);
        boolean atEnd = year == mEnd.get(Calendar.YEAR);
        setRange(mMonth, atBegin ? mBegin.get(Calendar.MONTH) + 1 : 1, atEnd ? mEnd.get(Calendar.MONTH) + 1 : 12);
        atBegin = atBegin && mMonth.getValue() == mBegin.get(Calendar.MONTH) + 1;
        atEnd = atEnd && mMonth.getValue() == mEnd.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        // clear() followed by the first of the month lets getActualMaximum return that month's
        // length. For example, February 2024 gives 29.
        month.clear();
        month.set(year, mMonth.getValue() - 1, 1);
        setRange(mDay, atBegin ? mBegin.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? mEnd.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));
        atBegin = atBegin && mDay.getValue() == mBegin.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && mDay.getValue() == mEnd.get(Calendar.DAY_OF_MONTH);
        setRange(mHour, atBegin ? mBegin.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? mEnd.get(Calendar.HOUR_OF_DAY) : 23);
        atBegin = atBegin && mHour.getValue() == mBegin.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && mHour.getValue() == mEnd.get(Calendar.HOUR_OF_DAY);
        setRange(mMinute, atBegin ? mBegin.get(Calendar.MINUTE) : 0, atEnd ? mEnd.get(Calendar.MINUTE) : 59);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        // The previous value is read first and clamped into the new range. For example, day 31
        // moving to a 30-day month becomes 30.
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds. Without precise time the result is midnight of
        // the chosen day.
        calendar.clear();
        // The month wheel is 1-based, so 1 is subtracted for Calendar.
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
        if (mCanShowPreciseTime) {
            calendar.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            calendar.set(Calendar.MINUTE, mMinute.getValue());
        }
        return calendar;
    }

    /**
     * 关闭选择框
     */
    public void setDismiss(boolean dismiss) {
        if (dismiss) {
            mDialog.dismiss();
        }
    }

    /**
     * 是否允许点击屏幕或物理返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    /**
     * 是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(visibility);
        mMinute.setVisibility(visibility);
    }

    /**
     * 是否循环滚动
     */
    public void setScrollLoop(boolean canLoop) {
        mYear.setWrapSelectorWheel(canLoop);
        mMonth.setWrapSelectorWheel(canLoop);
        mDay.setWrapSelectorWheel(canLoop);
        mHour.setWrapSelectorWheel(canLoop);
        mMinute.setWrapSelectorWheel(canLoop);
    }

    /**
     * 是否显示弹出动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        // 0 turns the window animation off.
        mDialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
    }

    /**
     * show, setDismiss, setCancelable and setCanShowAnim all read mDialog, which is null after
     * this, so those methods must not be called afterwards.
     */
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
