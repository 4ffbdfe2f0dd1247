/*
 * Shows the coupons that can be claimed, with amount, name and spend threshold. The background
 * depends on ifReceive. A tap on a row goes to the listener, which receives the row's layout as a
 * LinearLayout together with the coupon. Every row is redrawn after the listener returns.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.widget.LinearLayout;

import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CouponAdapter extends MyCommonAdapter<CouponListBean> {

    private OnclickListener mOnclickListener;


    public void setCouponAdapterItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    public CouponAdapter(Context context, int layoutId, List<CouponListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, CouponListBean item, int position) {

        // Empty-string concatenation turns the number into text, so couponPrice 5 shows as "5"
        // with no currency sign.
        holder.setText(R.id.adapter_coupon_money, "" + item.couponPrice);
        holder.setText(R.id.adapter_coupon_title, item.couponName);
        holder.setText(R.id.adapter_coupon_get_money, "满" + item.requirePrice + "可以用");

        // Only ifReceive 0 gets the unclaimed background; any other value gets the claimed one.
        if (item.ifReceive == 0) {
            holder.setBackgroundRes(R.id.adapter_coupon_item, R.drawable.icon_post_coupon_bg);

        } else {
            holder.setBackgroundRes(R.id.adapter_coupon_item, R.drawable.icon_coupon_receive_bg);
        }



        holder.setOnClickListener(R.id.adapter_coupon_item, view ->
                {
                    // The redraw runs only when a listener is set, after the listener returns, so
                    // any change it makes to a bean, such as ifReceive, appears at once.
                    if (mOnclickListener != null) {

                        mOnclickListener.couponAdapterItemOnclickListener(holder.getView(R.id.adapter_coupon_item), item);
                        notifyDataSetChanged();
                    }
                }
        );
    }


    public interface OnclickListener {
        void couponAdapterItemOnclickListener(LinearLayout view, CouponListBean bean);
    }
}
