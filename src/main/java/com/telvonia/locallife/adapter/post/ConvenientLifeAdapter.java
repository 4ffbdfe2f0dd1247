/*
 * Binds the goods grid or list of the convenient-life section: picture, name and pricing. Pricing
 * depends on whether the item has a discount. Row taps go to mOnclickListener, which this class
 * inherits from MyCommonAdapter, with the item and its position.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.goods.ConvenientLifeGoodsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConvenientLifeAdapter extends MyCommonAdapter<ConvenientLifeGoodsBean> {

    public ConvenientLifeAdapter(Context context, int layoutId, List<ConvenientLifeGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConvenientLifeGoodsBean item, int position) {

        // The default icon covers both a null mainPicture and a failed load.
        Glide.with(mContext)
                .load(item.mainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.adapter_post_convenient_life_item_iv));

        holder.setText(R.id.adapter_post_convenient_life_item_title, item.name);

        // With no discount, the discount label and the struck price are hidden, and the
        // discount-price slot shows originalPrice instead.
        if (item.discount == null) {
            holder.setVisible(R.id.adapter_post_convenient_life_item_discount, false);
            holder.setVisible(R.id.adapter_post_convenient_life_item_price, false);
            holder.setText(R.id.adapter_post_convenient_life_item_discount_price, "¥" + item.originalPrice);

        } else {
            holder.setVisible(R.id.adapter_post_convenient_life_item_discount, true);
            holder.setVisible(R.id.adapter_post_convenient_life_item_price, true);
            // For example, discount 8 and limitBuyNumber 2 give "8折 限购2份". Without a limit, the
            // label is just "8折".
            if (item.limitBuyNumber != null) {
                holder.setText(R.id.adapter_post_convenient_life_item_discount, item.discount + "折 " + "限购" + item.limitBuyNumber + "份");
            } else {
                holder.setText(R.id.adapter_post_convenient_life_item_discount, item.discount + "折");
            }

            TextView adapter_post_convenient_life_item_price = (TextView) holder.getView(R.id.adapter_post_convenient_life_item_price);
            adapter_post_convenient_life_item_price.setText("¥" + item.originalPrice);
            //中划线  消除锯齿
            adapter_post_convenient_life_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setText(R.id.adapter_post_convenient_life_item_discount_price, "¥" + item.discountPrice);

        }

        // The whole item layout is the tap target. Nothing happens when no listener is set.
        holder.setOnClickListener(R.id.adapter_post_convenient_life_item_ly
                , v -> {
                    if (mOnclickListener != null)
                        mOnclickListener.adapterItemOnclickListener(item, position);


                }
        );
    }


}
