/*
 * Lists delivery time slots by their display text and makes the adapter_dialog_select_time_v view
 * visible in every row. Each tap is sent with the bean and position to a listener set through the
 * setter. The adapter keeps no selection state, so any highlighting is up to the caller.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;

import com.example.networklibrary.network.api.bean.post.confirm.TimeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectTimeAdapter extends MyCommonAdapter<TimeBean> {
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnclickListener mOnclickListener;

    public void setSelectTimeAdapterItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    public SelectTimeAdapter(Context context, int layoutId, List<TimeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final TimeBean bean, final int position) {
        holder.setText(R.id.adapter_dialog_select_time_tv, bean.deliveryDateCN);
        // Made visible on every bind, so no row ever has this view hidden.
        holder.setVisible(R.id.adapter_dialog_select_time_v,true);
        holder.setOnClickListener(R.id.adapter_dialog_select_time_ry, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.selectTimeAdapterItemOnclickListener(bean, position);
            }
        });
    }

    public interface OnclickListener {
        abstract void selectTimeAdapterItemOnclickListener(TimeBean bean, int position);
    }
}
