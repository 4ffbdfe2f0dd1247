/*
 * Shows the coupons offered on an order-confirmation screen: amount, spend threshold, type title,
 * expiry, and an icon that marks each coupon available or unavailable. Only the available row at
 * mSelectedPosition shows a selection mark. A tap on any row goes to the listener with the coupon
 * and its position. The caller then marks the choice through setSelection, which redraws the whole
 * list.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.widget.Toast;

import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmCouponBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ConfirmCouponAdapter extends MyCommonAdapter<OrderConfirmCouponBean> {

    /**
     * Nullable; when it is unset, taps only produce the unavailable toast.
     */
    private OnclickListener mOnclickListener;

    // 记录选中位置
    private int mSelectedPosition = -1;

    public ConfirmCouponAdapter(Context context, int layoutId, List<OrderConfirmCouponBean> datas) {
        super(context, layoutId, datas);
    }

    public void setConfirmCouponAdapterItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    @Override
    protected void convert(ViewHolder holder, OrderConfirmCouponBean item, int position) {

        // For example, couponPrice 5 and requirePrice 50 give "¥5" and "满50可用".
        holder.setText(R.id.adapter_confirm_coupon_money, "¥" + item.couponPrice);

        holder.setText(R.id.adapter_confirm_coupon_money_des, "满" + item.requirePrice + "可用");

        //优惠券类型： 1:首单立减券  2:全场满减券
        if (item.couponType == 1) {
            holder.setText(R.id.adapter_confirm_coupon_tile, "首单立减券");
        } else if (item.couponType == 2) {
            holder.setText(R.id.adapter_confirm_coupon_tile, "全场满减券");
        }


        // endTime is read as milliseconds since the epoch; when it is null the validity text is
        // cleared.
        if (item.endTime != null) {
            Date dat = new Date(item.endTime);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            String timeStr = formatter.format(dat);
            holder.setText(R.id.adapter_confirm_coupon_time, "有效期至" + timeStr);
        } else {
            holder.setText(R.id.adapter_confirm_coupon_time, "");
        }

        //优惠券状态: 0:可用 1:不可用
        if (item.status == 0) {
            holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_coupon_select);

            // A row is marked only when its position equals mSelectedPosition. The initial -1
            // matches no row, so nothing is marked at first.
            if (mSelectedPosition == position) {

                holder.setVisible(R.id.adapter_confirm_coupon_select, true);

            } else {

                holder.setVisible(R.id.adapter_confirm_coupon_select, false);

            }

        } else if (item.status == 1) {

            // Unavailable coupons get the unselected icon, and their mark is hidden even if
            // mSelectedPosition points at them.
            holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_coupon_un_select);
            holder.setVisible(R.id.adapter_confirm_coupon_select, false);

        }


        holder.setOnClickListener(R.id.adapter_confirm_coupon_ry, view -> {
                    // An unavailable coupon still reaches the listener after the toast, so the
                    // listener must decide whether to select it.
                    if (item.status == 1)
                        Toast.makeText(mContext, "优惠券不可用", Toast.LENGTH_SHORT).show();
                    if (mOnclickListener != null)
                        mOnclickListener.confirmCouponAdapterItemOnclickListener(item, position);
                }
        );
    }


    /**
     * Redraws every row because the previously marked row has to hide its mark. Passing -1 clears
     * the selection.
     */
    public void setSelection(int selPosition) {
        mSelectedPosition = selPosition;
        notifyDataSetChanged();
    }

    public interface OnclickListener {
        void confirmCouponAdapterItemOnclickListener(OrderConfirmCouponBean bean, int index);
    }
}
