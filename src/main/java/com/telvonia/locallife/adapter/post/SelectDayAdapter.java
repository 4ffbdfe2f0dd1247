/*
 * Lists delivery days as "day（week）" rows, painting the selected row white and the others gray,
 * with the first row selected at the start. Tapping a row passes the row layout, bean and position
 * to the listener. setSelection moves the highlight and rebinds every row.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.widget.RelativeLayout;

import com.example.networklibrary.network.api.bean.post.confirm.DeliveryTimeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectDayAdapter extends MyCommonAdapter<DeliveryTimeBean> {
    /**
     * Starts at 0 so the first day is highlighted before any tap.
     */
    private int mSelectedPosition = 0;
    private OnclickListener mOnclickListener;

    public SelectDayAdapter(Context context, int layoutId, List<DeliveryTimeBean> datas) {
        super(context, layoutId, datas);
    }

    public void setSelectDayAdapterItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final DeliveryTimeBean bean, final int position) {
        holder.setText(R.id.adapter_dialog_select_time_tv, bean.day + "（" + bean.week + "）");
        // The selection check further down always sets this background again, so only
        // mSelectedPosition decides the final colour.
        if (position == 0) {
            holder.setBackgroundRes(R.id.adapter_dialog_select_time_ry, R.color.colorWhite);
        }
        holder.setOnClickListener(R.id.adapter_dialog_select_time_ry, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.selectDayAdapterItemOnclickListener((RelativeLayout) holder.getView(R.id.adapter_dialog_select_time_ry), bean, position);
            }
        });
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (position == mSelectedPosition) {
            holder.setBackgroundRes(R.id.adapter_dialog_select_time_ry, R.color.colorWhite);
        } else {
            holder.setBackgroundRes(R.id.adapter_dialog_select_time_ry, R.color.gray_background);
        }
    }

    /**
     * Moves only the highlight; it does not call the listener.
     */
    public void setSelection(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnclickListener {
        abstract void selectDayAdapterItemOnclickListener(RelativeLayout relativeLayout, DeliveryTimeBean bean, int position);
    }
}
