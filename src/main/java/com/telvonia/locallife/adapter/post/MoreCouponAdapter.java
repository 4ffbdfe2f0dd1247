/*
 * Lists coupons with their amount, spending threshold, type title and expiry date, plus a
 * background showing whether each coupon is received or selected. setSelection stores the selected
 * position and rebinds every row, which changes the background of a coupon that has not been
 * received. Tapping a row sends the bean and position to the listener inherited from the base
 * adapter.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;

import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreCouponAdapter extends MyCommonAdapter<CouponListBean> {
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int mSelectedPosition = -1;
    public MoreCouponAdapter(Context context, int layoutId, List<CouponListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponListBean bean, int position) {
        holder.setText(R.id.adapter_confirm_coupon_money, "¥" + bean.couponPrice);
        holder.setText(R.id.adapter_confirm_coupon_money_des, "满" + bean.requirePrice + "可用");
        // Only types 1 and 2 set a title; any other value leaves the title view as it was.
        if (bean.couponType == 1){
            holder.setText(R.id.adapter_confirm_coupon_tile, "首单立减券");
        }else if (bean.couponType == 2){
            holder.setText(R.id.adapter_confirm_coupon_tile, "全场满减券");
        }
        if (bean.endTime != null){
            // Date reads endTime as milliseconds since the epoch, and the pattern prints year,
            // month and day in the device's default time zone.
            Date date = new Date(bean.endTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            holder.setText(R.id.adapter_confirm_coupon_time, "有效期至" + dateFormat.format(date));
        }else {
            holder.setText(R.id.adapter_confirm_coupon_time, "");
        }
        // When ifReceive is 0, the row shows icon_more_coupon unless it is the selected row, which
        // gets icon_un_more_coupon. When ifReceive is 1, the row always shows icon_un_more_coupon,
        // the same drawable the selected row uses. Other values leave the background unchanged.
        if (bean.ifReceive == 0){
            holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_more_coupon);
            if (mSelectedPosition == position){
                holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_un_more_coupon);
            }else {
                holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_more_coupon);
            }
        }else if (bean.ifReceive == 1){
            holder.setBackgroundRes(R.id.adapter_confirm_coupon_iv, R.drawable.icon_un_more_coupon);
        }

        holder.setOnClickListener(R.id.adapter_confirm_coupon_ry, v -> {
            if (mOnclickListener != null){
                mOnclickListener.adapterItemOnclickListener(bean, position);
            }
        });

    }
    /**
     * Changes only the highlight and rebinds the rows; it does not call the listener.
     */
    public void setSelection(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
