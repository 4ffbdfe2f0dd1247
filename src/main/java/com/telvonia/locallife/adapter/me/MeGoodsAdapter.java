/*
 * Lists the goods in an order's details, one row per item with picture, title, refund amount, buy
 * price, a horizontal row of tags and a list of price lines. Each bind builds fresh child
 * adapters: DialogShoppingItemAdapter for the discount and spec tags, and MeGoodsMoneyAdapter for
 * priceList. setCount(3) caps the visible rows at three through getItemCount, and the last-row
 * divider check uses that capped count.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.details.MeDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.DialogShoppingItemAdapter;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MeGoodsAdapter extends MyCommonAdapter<MeDetailsBean> {

    /**
     * Only the value 3 has an effect; it is 0 by default, so all rows show until setCount(3) is
     * called.
     */
    private int mCount;

    public MeGoodsAdapter(Context context, int layoutId, List<MeDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MeDetailsBean meDetailsBean, int position) {

        Glide.with(mContext)
                .load(meDetailsBean.picture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.iv_adapter_confirm_goods_item));

        View view = holder.getView(R.id.v_adapter_confirm_goods_item);

        TextView tv = holder.getView(R.id.tv_adapter_confirm_goods_item_title);

        tv.setText(meDetailsBean.goodsName);

        // The two refund amounts are summed for both the check and the text, so returnPrice 5 and
        // outOfStockPrice 3 show the label with 8; a zero sum hides it.
        if (meDetailsBean.returnPrice+meDetailsBean.outOfStockPrice>0){
            holder.setVisible(R.id.adapter_me_goods_refund, true);
            holder.setText(R.id.adapter_me_goods_refund, "已退款：\u00A5" + (meDetailsBean.returnPrice+meDetailsBean.outOfStockPrice));
        }else {
            holder.setVisible(R.id.adapter_me_goods_refund, false);
        }


        List<String> gsetList = new ArrayList<>();
        /**
         * 折扣  规格
         */
        if (meDetailsBean.discount != null) {
            holder.setVisible(R.id.tv_adapter_confirm_goods_item_dis_tpc, true);
            // The title's original layout params are kept in a view tag keyed by its own id.
            // Restoring them here undoes the left-margin override applied by an earlier
            // no-discount bind of this recycled view.
            Object originalParams = tv.getTag(R.id.tv_adapter_confirm_goods_item_title);
            if (originalParams != null) {
                tv.setLayoutParams((ViewGroup.LayoutParams) originalParams);
            }
            // The tag text is the discount value followed by 折; a non-empty spec name is added
            // after it.
            gsetList.add(meDetailsBean.discount + "折");
        } else {

            // The params are saved only on the first no-discount bind, before the override below,
            // so the tag holds the layout's own params.
            if (tv.getTag(R.id.tv_adapter_confirm_goods_item_title) == null) {
                tv.setTag(R.id.tv_adapter_confirm_goods_item_title, tv.getLayoutParams());
            }
            // With no discount tag, the title gets wrap-content params with a left margin of the
            // x190 dimension.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x190);
            tv.setLayoutParams(params);


            holder.setVisible(R.id.tv_adapter_confirm_goods_item_dis_tpc, false);
        }

        holder.setText(R.id.tv_adapter_confirm_goods_item_money, "¥" + meDetailsBean.buyPrice);


        if (!TextUtils.isEmpty(meDetailsBean.standardName)) {
            gsetList.add(meDetailsBean.standardName);
        }

        /**
         * 分割线
         */
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }


        RecyclerView dialogShoppingItemRecyclerView = holder.getView(R.id.rv_adapter_confirm_goods_item_standard);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dialogShoppingItemRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on every bind; an empty gsetList gives an empty tag row.
        DialogShoppingItemAdapter adapter = new DialogShoppingItemAdapter(mContext, R.layout.adapter_dialog_shopping_item, gsetList);
        dialogShoppingItemRecyclerView.setAdapter(adapter);

        RecyclerView rv = holder.getView(R.id.rv_adapter_confirm_goods_item_money);
        rv.setLayoutManager(new MyLinearLayoutManager(mContext).setScrollEnabled(false));
        MeGoodsMoneyAdapter mga = new MeGoodsMoneyAdapter(mContext, R.layout.adapter_confirm_goods_money_item, meDetailsBean.priceList);
        rv.setAdapter(mga);

    }

    @Override
    public int getItemCount() {
        // For example, 5 items with count 3 give 3 rows; with any other count, or an empty list,
        // the base count is used.
        if (mDatas.size() > 0) {
            if (mCount == 3) {
                return Math.min(mDatas.size(), 3);
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }

    }

    public void setCount(int count) {
        mCount = count;
    }
}
