// Stand-in for LabelsView (com.donkingliang.labels.LabelsView): TextView labels laid out in wrapping rows, single selection (the first label starts selected; tapping another moves it), click and select-change listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out TextView labels in wrapping rows with a fixed 10dp gap and keeps one label selected.
 * Unlike the library, where selection follows the chosen select type and is off by default,
 * selection here always acts like its single-irrevocable mode: the first label starts selected and
 * tapping it keeps it selected.
 */
public class LabelsView extends ViewGroup {

    private final List<Object> mLabels = new ArrayList<>();
    private int mSelected = -1;
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // The library styles labels from XML attributes; this stub reads none from attrs, so text
        // size, colors, padding and borders are the fixed values set in newLabel.
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        mSelected = -1;
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TextView label = newLabel(i);
                label.setText(provider.getLabelText(label, i, labels.get(i)));
                mLabels.add(labels.get(i));
                addView(label);
            }
        }
        if (!mLabels.isEmpty()) {
            select(0);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    private TextView newLabel(final int position) {
        TextView label = new TextView(getContext());
        int h = dp(12), v = dp(5);
        label.setPadding(h, v, h, v);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFF5A2B, 0xFF333333}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, frame(0xFFFF5A2B));
        bg.addState(new int[]{}, frame(0xFFDDDDDD));
        label.setBackground(bg);
        label.setOnClickListener(view -> {
            // Tapping the selected label keeps it selected; another label takes the selection.
            if (position != mSelected) {
                select(position);
            }
            if (mLabelClickListener != null) {
                mLabelClickListener.onLabelClick((TextView) view, mLabels.get(position), position);
            }
        });
        return label;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(4));
        d.setStroke(dp(1), color);
        return d;
    }

    private void select(int position) {
        int old = mSelected;
        mSelected = position;
        if (old >= 0) {
            changeSelect(old, false);
        }
        changeSelect(position, true);
    }

    private void changeSelect(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        label.setSelected(selected);
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), selected, position);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (1 << 30) - 1 : MeasureSpec.getSize(widthMeasureSpec);
        int contentMax = maxWidth - getPaddingLeft() - getPaddingRight();
        int gap = dp(10);
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(contentMax, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > contentMax) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            x += gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentMax = r - l - getPaddingRight();
        int gap = dp(10);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > contentMax) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
