/*
 * Binds each shopping-cart entry to a dialog row showing its picture, name, quantity and price,
 * plus a horizontal nested list of tag strings drawn by DialogShoppingItemAdapter. When the entry
 * has a discount, the original price is shown struck through next to the charged price. The
 * subtract and add buttons both call one listener with the tapped view, the quantity TextView, the
 * bean and its position, so the listener tells the two buttons apart by the view. After that
 * callback returns, the whole list is rebound, so any change the listener made to the bean shows
 * on screen.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartDataBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogShoppingAdapter extends MyCommonAdapter<ShoppingCartDataBean> {
    /**
     * May stay null; while it is null the two quantity buttons do nothing, and no refresh happens
     * either.
     */
    private OnclickListener mOnclickListener;

    public void setDialogShoppingItemOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }

    public DialogShoppingAdapter(Context context, int layoutId, List<ShoppingCartDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShoppingCartDataBean bean, int position) {
        Glide.with(mContext).load(bean.picture).
                fallback(R.drawable.icon_home_integral_def).
                error(R.drawable.icon_home_integral_def).
                into((RoundImageView) holder.getView(R.id.dialog_iv_goods_standard));
        // Tags are rebuilt on every bind. A discount such as 8.5 gives "8.5折", followed by the
        // standard name when it is non-empty. With neither, the nested list is empty.
        List<String> tags = new ArrayList<>();
        if (bean.discount != null) {
            tags.add(bean.discount + "折");
        }
        if (!TextUtils.isEmpty(bean.standardName)) {
            tags.add(bean.standardName);
        }
        RecyclerView mRecyclerView = holder.getView(R.id.adapter_dialog_hopping_standard_rv);
        // A fresh layout manager and adapter are created for the nested list on each bind, so a
        // recycled row never keeps the tags of the item it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        DialogShoppingItemAdapter mAdapter = new DialogShoppingItemAdapter(mContext, R.layout.adapter_dialog_shopping_item, tags);
        mRecyclerView.setAdapter(mAdapter);
        holder.setText(R.id.adapter_dialog_shopping_item_tv_count, bean.buyNumber + "");
        holder.setText(R.id.dialog_goods_standard_standard_name, bean.goodsName);
        // The struck price view is hidden again in the else branch so a recycled row that last
        // showed a discounted item does not keep the old original price.
        if (bean.discount != null) {
            holder.setVisible(R.id.dialog_shopping_standard_dis_money, true);
            TextView mTxtDisMoney = holder.getView(R.id.dialog_shopping_standard_dis_money);
            mTxtDisMoney.setText("¥" + bean.buyOriginalPrice);
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            mTxtDisMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setText(R.id.dialog_shopping_standard_money, "¥" + bean.buyPrice);
        } else {
            holder.setVisible(R.id.dialog_shopping_standard_dis_money, false);
            holder.setText(R.id.dialog_shopping_standard_money, "¥" + bean.buyPrice);
        }
        holder.setOnClickListener(R.id.adapter_dialog_shopping_item_iv_sub, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.dialogShoppingItemOnclickListener(v, holder.getView(R.id.adapter_dialog_shopping_item_tv_count), bean, position);
                // The refresh runs only after a listener has handled the tap, never when no
                // listener is set.
                notifyDataSetChanged();
            }
        });

        holder.setOnClickListener(R.id.adapter_dialog_shopping_item_iv_add, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.dialogShoppingItemOnclickListener(v, holder.getView(R.id.adapter_dialog_shopping_item_tv_count), bean, position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Callback shared by the subtract and add buttons; v is the button that was tapped.
     */
    public interface OnclickListener {
        abstract void dialogShoppingItemOnclickListener(View v, TextView mTxtCount, ShoppingCartDataBean bean, int position);
    }
}
