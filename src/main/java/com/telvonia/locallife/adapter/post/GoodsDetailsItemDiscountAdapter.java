/*
 * Binds goods entries to rows that show picture, name and price, a discount label, and either a
 * flag icon or quantity controls. Four clickable areas report to one listener: subtract, add, the
 * flag icon and the discount area. The quantity buttons pass the count TextView, while the other
 * two pass null, and the listener tells them apart by the clicked view. Unlike the cart dialog
 * adapter, this one does not refresh itself after a tap, so the listener must update the count
 * view or notify the adapter.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsDetailsItemDiscountAdapter extends MyCommonAdapter<GoodsDetailsBean> {
    private OnclickListener mOnclickListener;

    public void setGoodsDetailsItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    public GoodsDetailsItemDiscountAdapter(Context context, int layoutId, List<GoodsDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final GoodsDetailsBean bean, final int position) {
        Glide.with(mContext).load(bean.mainPicture).
                fallback(R.drawable.icon_home_integral_def).
                error(R.drawable.icon_home_integral_def).
                into((RoundImageView) holder.getView(R.id.adapter_goods_details_item_iv));
        holder.setText(R.id.adapter_goods_details_item_title, bean.name);
        // Without a discount, both the label and the struck price are hidden and the original
        // price fills the main price slot. With a discount, the label reads for example "8折 限购2份"
        // when a purchase limit exists, or just "8折" otherwise. In that case the original price is
        // struck through and the discounted price takes the main slot.
        if (bean.discount == null) {
            holder.setVisible(R.id.adapter_goods_details_item_discount, false);
            holder.setVisible(R.id.adapter_goods_details_item_price, false);
            holder.setText(R.id.adapter_goods_details_item_discount_price, "¥" + bean.originalPrice);
        } else {
            holder.setVisible(R.id.adapter_goods_details_item_discount, true);
            holder.setVisible(R.id.adapter_goods_details_item_price, true);
            if (bean.limitBuyNumber != null) {
                holder.setText(R.id.adapter_goods_details_item_discount, bean.discount + "折 " + "限购" + bean.limitBuyNumber + "份");
            } else {
                holder.setText(R.id.adapter_goods_details_item_discount, bean.discount + "折");
            }
            TextView mTxtPrice = holder.getView(R.id.adapter_goods_details_item_price);
            mTxtPrice.setText("¥" + bean.originalPrice);
            // setFlags overwrites every paint flag, so anti-aliasing is set together with the
            // strike-through.
            mTxtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setText(R.id.adapter_goods_details_item_discount_price, "¥" + bean.discountPrice);
        }

        // An isFlag of exactly 1 hides the flag icon and shows the quantity controls; any other
        // value shows the icon and hides the controls.
        if (bean.isFlag == 1) {
            holder.setVisible(R.id.adapter_goods_details_item_iv_flag, false);
            holder.setVisible(R.id.adapter_goods_details_item_ry, true);
        } else {
            holder.setVisible(R.id.adapter_goods_details_item_iv_flag, true);
            holder.setVisible(R.id.adapter_goods_details_item_ry, false);
        }
        holder.setText(R.id.adapter_goods_details_item_tv_count, String.valueOf(bean.shoppingCartNum));
        holder.setOnClickListener(R.id.adapter_goods_details_item_iv_sub, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.goodsDetailsItemOnclickListener(v, holder.getView(R.id.adapter_goods_details_item_tv_count), bean, position);
            }
        });

        holder.setOnClickListener(R.id.adapter_goods_details_item_iv_add, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.goodsDetailsItemOnclickListener(v, holder.getView(R.id.adapter_goods_details_item_tv_count), bean, position);
            }
        });
        holder.setOnClickListener(R.id.adapter_goods_details_item_iv_flag, v -> {
            if (mOnclickListener != null) {
                // No count view is passed for the flag icon or the discount area, so the listener
                // must not assume mTxtCount is non-null.
                mOnclickListener.goodsDetailsItemOnclickListener(v, null, bean, position);
            }
        });
        holder.setOnClickListener(R.id.adapter_goods_details_item_discount_Ly, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.goodsDetailsItemOnclickListener(v, null, bean, position);
            }
        });
    }

    /**
     * Callback for all four clickable areas; mTxtCount is null when the tap came from the flag
     * icon or the discount area.
     */
    public interface OnclickListener {
        abstract void goodsDetailsItemOnclickListener(View v, TextView mTxtCount, GoodsDetailsBean bean, int position);
    }
}
