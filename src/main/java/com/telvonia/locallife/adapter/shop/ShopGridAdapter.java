/*
 * Shows each shop grid entry as an icon loaded by Glide together with its name, binding getIcon
 * into iv_commounity and getName into tv_community_name.
 */
package com.telvonia.locallife.adapter.shop;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.ShopGridBean;
import com.telvonia.locallife.R;

import java.util.List;

public class ShopGridAdapter extends BaseQuickAdapter<ShopGridBean, BaseViewHolder> {
    public ShopGridAdapter(int layoutResId, @Nullable List<ShopGridBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGridBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_commounity);
        // Glide ties the load to mContext and puts the result into the icon view.
        Glide.with(mContext).load(item.getIcon()).into(iv_icon);
        helper.setText(R.id.tv_community_name, item.getName());
    }

}
