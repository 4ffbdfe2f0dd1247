/*
 * Binds each lease goods entry to one list row. The row shows the main picture with a default
 * icon, the name and a price-per-unit label, and a translucent overlay when status is 2. Taps on
 * the row container go to the inherited mOnclickListener along with the bean and position.
 */
package com.telvonia.locallife.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.lease.LeaseGoodsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LeaseGoodsTypeDataAdapter extends MyCommonAdapter<LeaseGoodsBean> {
    public LeaseGoodsTypeDataAdapter(Context context, int layoutId, List<LeaseGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LeaseGoodsBean bean, int position) {
        // The same default drawable covers both a null picture (fallback) and a failed load
        // (error), so a row without a usable picture still shows an icon.
        Glide.with(mContext).load(bean.mainPicture).fallback(R.drawable.icon_home_integral_def).
                error(R.drawable.icon_home_integral_def).into((RoundImageView) holder.getView(R.id.adapter_lease_goods_type_data_item_iv));
        holder.setText(R.id.adapter_lease_goods_type_data_item_title,bean.name);
        // Concatenates currency sign, price and unit; for example price 30 with goodsUnit "month"
        // gives "¥30/month".
        holder.setText(R.id.adapter_lease_goods_type_data_item_money,"¥"+bean.price+"/"+bean.goodsUnit);
        // Both branches set visibility because a recycled holder may still show the overlay from a
        // previously bound row.
        if (bean.status == 2){
            holder.setVisible(R.id.adapter_lease_goods_type_data_item_ry,true);
            RelativeLayout relativeLayout = holder.getView(R.id.adapter_lease_goods_type_data_item_ry);
            // Alpha 180 out of 255 makes the overlay background roughly 70% opaque.
            relativeLayout.getBackground().setAlpha(180);
        }else {
            holder.setVisible(R.id.adapter_lease_goods_type_data_item_ry,false);
        }
        holder.setOnClickListener(R.id.adapter_lease_goods_type_data_item_Ly, view -> {
            // The callback is optional, and taps do nothing until one is set.
            if (mOnclickListener != null){
                mOnclickListener.adapterItemOnclickListener(bean,position);
            }
        });
    }
}
