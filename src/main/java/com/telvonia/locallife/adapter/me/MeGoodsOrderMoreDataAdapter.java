/*
 * Shows the product pictures of one order as a horizontal strip and reports each tap on a picture
 * through the listener held by MyCommonAdapter. MeGoodsOrderMoreAdapter uses that report to open
 * the order's delivery details.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.order.MeOrderDetailsListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeGoodsOrderMoreDataAdapter extends MyCommonAdapter<MeOrderDetailsListBean> {

    public MeGoodsOrderMoreDataAdapter(Context context, int layoutId, List<MeOrderDetailsListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeOrderDetailsListBean MeOrderDetailsListBean, int position) {
        // Glide shows the default icon both when picture is null (fallback) and when loading fails
        // (error).
        Glide.with(App.getInstance())
                .load(MeOrderDetailsListBean.picture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) viewHolder.getView(R.id.adapter_me_goods_order_more_data_iv));
        // Uses the two-argument callback, which carries the item and its position but not the
        // view.
        viewHolder.setOnClickListener(R.id.adapter_me_goods_order_more_data_iv, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(MeOrderDetailsListBean, position);
            }
        });
    }
}
