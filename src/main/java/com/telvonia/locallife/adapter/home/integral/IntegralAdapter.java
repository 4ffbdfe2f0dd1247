/*
 * Fills each points-goods row from its bean: Glide loads the main picture into a rounded image,
 * and the name and integral value go into text views. A tap on the row container reaches the
 * base-class click listener with the bean and its position, but only when a listener is set.
 */
package com.telvonia.locallife.adapter.home.integral;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IntegralAdapter extends MyCommonAdapter<IntegralGoodsHomeBean> {

    public IntegralAdapter(Context context, int layoutId, List<IntegralGoodsHomeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralGoodsHomeBean integralGoodsHomeBean, int position) {
        // As with articles, fallback covers a null mainPicture and error covers a failed load,
        // here with the integral default icon.
        Glide.with(mContext).load(integralGoodsHomeBean.mainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView)holder.getView(R.id.adapter_home_integral_item_iv));
        holder.setText(R.id.adapter_home_integral_item_title,integralGoodsHomeBean.name);
        // The number is concatenated with the suffix, so an integral of 50 shows as "50积分".
        holder.setText(R.id.adapter_home_integral_item_des,integralGoodsHomeBean.integral + "积分");
        holder.setOnClickListener(R.id.ly_integral, view -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(integralGoodsHomeBean, position);
            }
        });
    }
}
