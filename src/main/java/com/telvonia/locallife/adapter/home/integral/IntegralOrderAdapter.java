/*
 * Binds a points-order row. Glide loads the goods picture, using the integral default icon for
 * null or failed loads, and text views show the goods name, unit integral and quantity. The status
 * code sets the status label and its colour, and the order total goes in its own view. Only the QR
 * control is wired for taps, which hand the bean and its position to the base adapter's listener
 * when one is set.
 */
package com.telvonia.locallife.adapter.home.integral;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.IntegralOrderBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IntegralOrderAdapter extends MyCommonAdapter<IntegralOrderBean> {

    public IntegralOrderAdapter(Context context, int layoutId, List<IntegralOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralOrderBean orderBean, int position) {
        Glide.with(mContext).load(orderBean.integralGoodsPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def).into((RoundImageView)holder.getView(R.id.adapter_integral_order_iv));

        holder.setText(R.id.adapter_integral_order_title,orderBean.integralGoodsName);
        holder.setText(R.id.adapter_integral_order_num,orderBean.integralGoodsIntegral+"积分");
        // The quantity is prefixed with "x", so a count of 2 reads "x2".
        holder.setText(R.id.adapter_integral_order_count,"x"+orderBean.integralGoodsNumber);

//        根据订单状态显示订单样式：1 待领取 2 已领取
        switch (orderBean.status){
            // Only codes 1 and 2 set the label and colour; with any other code the status view is
            // left as the recycled row had it.
            case 1:
                holder.setTextColorRes(R.id.adapter_integral_order_status,R.color.tv_black);
                holder.setText(R.id.adapter_integral_order_status,"待领取");
                break;
            case 2:
                holder.setTextColorRes(R.id.adapter_integral_order_status,R.color.tv_gray);
                holder.setText(R.id.adapter_integral_order_status,"已领取");
                break;
        }

        // The order total is shown as the bean supplies it; it is not computed here from the unit
        // integral and quantity.
        holder.setText(R.id.adapter_integral_order_rental_all_num,orderBean.orderIntegral+"积分");

        // The listener is bound to the QR view id rather than the row, so taps elsewhere in the
        // row trigger nothing here.
        holder.setOnClickListener(R.id.adapter_integral_order_qr, view -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(orderBean, position);
            }
        });
    }
}
