/*
 * Binds used-goods category beans into rows in the same way as the home list: a Glide picture with
 * a default drawable for a null URL or a failed load, the name, the "¥"-prefixed price and the
 * community name. Row taps go to mOnclickListener with the bean and its position. The item count
 * is not overridden, so each bean in the data gets a row.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsTypeListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 闲置物品分类中数据适配器
 */
public class UsedGoodsTypeDataAdapter extends MyCommonAdapter<UsedGoodsTypeListBean> {

    public UsedGoodsTypeDataAdapter(Context context, int layoutId, List<UsedGoodsTypeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final UsedGoodsTypeListBean data, final int position) {
        RoundImageView imageView = holder.getView(R.id.adapter_used_goods_type_data_item_iv);
        Glide.with(mContext).load(data.mainPicture).fallback(R.drawable.icon_home_integral_def).error(R.drawable.icon_home_integral_def).into(imageView);
        holder.setText(R.id.adapter_used_goods_type_data_item_title, data.name);
        // The price is joined by string concatenation, so a price of 25 reads "¥25".
        holder.setText(R.id.adapter_used_goods_type_data_item_money, "¥" + data.usedGoodsPrice);
        holder.setText(R.id.adapter_used_goods_type_data_item_address, data.communityName);

        // The listener is checked when the tap happens, not at bind time.
        holder.setOnClickListener(R.id.adapter_used_goods_type_data_item_Ly, (View.OnClickListener) view -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(data, position);
            }
        });
    }
}
