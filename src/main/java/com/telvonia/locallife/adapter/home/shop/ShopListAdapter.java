/*
 * Binds shop rows through BaseQuickAdapter, whose convert fills one recycled row per item. It
 * loads the icon with Glide and sets the name, address and distance text as given. It then decides
 * the member discount label and always hides the reduction label.
 */
package com.telvonia.locallife.adapter.home.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.home.ShopListBean;
import com.telvonia.locallife.R;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopListBean, BaseViewHolder> {


    public ShopListAdapter(int layoutResId, @Nullable List<ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean item) {
        ImageView imageView = helper.getView(R.id.iv_shop);
        Glide.with(mContext)
                .load(item.getIcon())
                .into(imageView);
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_shop_address, item.getAddress());
        // getJuli is shown as it is, with no formatting or unit added here.
        helper.setText(R.id.tv_shop_distance, item.getJuli());

        TextView tvDiscount = helper.getView(R.id.tv_discount);
        // A discount of "0" hides the label. Any other value is wrapped into a member label, so
        // "8.5" shows as 会员8.5折起. Both branches set visibility, so recycled rows stay correct.
        if (item.getDiscount().equals("0")) {
          tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("会员" + item.getDiscount() + "折起");
        }

        TextView tvReduction = helper.getView(R.id.tv_reduction);
        // The reduction label is hidden on every bind, whatever the item holds.
        tvReduction.setVisibility(View.GONE);
    }
}
