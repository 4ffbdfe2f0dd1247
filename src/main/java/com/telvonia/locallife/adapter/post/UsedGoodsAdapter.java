/*
 * Binds used-goods list beans into rows: each row loads the main picture with Glide, shows the
 * name, the price prefixed with "¥" and the community name. A tap on the row container is passed
 * to the inherited mOnclickListener together with the bean and its position. getItemCount caps the
 * row count at two, so the list shows at most the first two beans however many the data holds.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 闲置物品首页列表适配器
 */
public class UsedGoodsAdapter extends MyCommonAdapter<UsedGoodsListBean> {


    /**
     * Context, layout resource and backing list go straight to MyCommonAdapter.
     */
    public UsedGoodsAdapter(Context context, int layoutId, List<UsedGoodsListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final UsedGoodsListBean data, final int position) {
        RoundImageView imageView = holder.getView(R.id.adapter_post_used_goods_item_iv);
        // A null picture URL shows the fallback drawable, and a failed load shows the same
        // drawable as its error image.
        Glide.with(mContext).load(data.mainPicture).fallback(R.drawable.icon_home_integral_def).error(R.drawable.icon_home_integral_def).into(imageView);
        holder.setText(R.id.adapter_post_used_goods_item_title, data.name);
        holder.setText(R.id.adapter_post_used_goods_item_money, "¥" + data.usedGoodsPrice);
        holder.setText(R.id.adapter_post_used_goods_item_address, data.communityName);

        // The listener is read when the tap happens, so one set after binding still receives
        // clicks; with none set, the tap does nothing.
        holder.setOnClickListener(R.id.adapter_post_used_goods_item_ly, (View.OnClickListener) view -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With three beans this returns 2; with one bean or none it returns the superclass count.
        if (getDatas().size() >= 2) {
            return 2;
        }
        return super.getItemCount();
    }
}
