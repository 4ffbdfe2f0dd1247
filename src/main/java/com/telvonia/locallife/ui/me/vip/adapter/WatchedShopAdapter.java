/*
 * Fills each followed-shop row from a FollowShopBean in convert, which BaseQuickAdapter calls for
 * every bound row, recycled ones included.
 */
package com.telvonia.locallife.ui.me.vip.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.me.Vip.FollowShopBean;
import com.telvonia.locallife.R;

import java.util.List;

/**
 * One followed shop: picture, name and address, and the unfollow button (reported through the
 * item child click listener).
 */
public class WatchedShopAdapter extends BaseQuickAdapter<FollowShopBean, BaseViewHolder> {
    public WatchedShopAdapter(int layoutResId, @Nullable List<FollowShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowShopBean item) {
        ImageView imageView = helper.getView(R.id.iv_shop);
        // Glide ties the load to mContext, and loading into a recycled ImageView replaces the
        // request that view had before.
        Glide.with(mContext).load(item.getIcon()).into(imageView);
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_shop_address, item.getAddress());
        // This only registers the id, and the screen that owns this adapter decides through its
        // child click listener what a tap does.
        helper.addOnClickListener(R.id.tv_cancle);
    }
}
