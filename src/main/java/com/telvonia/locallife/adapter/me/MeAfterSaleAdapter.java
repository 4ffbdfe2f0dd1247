/*
 * Lists the goods of an order for an after-sale request, one row per item. Each row shows the
 * picture, name, total price, spec and bought quantity, with minus and plus buttons for the
 * quantity to return. The quantity beside the buttons is read from the local database by row
 * position. Taps go to mOnclickListener together with the count TextView, so the listener can
 * update that text directly.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.shopping.database.ShoppingBase;
import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeAfterSaleAdapter extends MyCommonAdapter<AfterSaleBean> {

    /**
     * Overwritten on every bind, so it holds the bought quantity of whichever row was bound last,
     * not of any chosen row.
     */
    private int buyNumber;

    public MeAfterSaleAdapter(Context context, int layoutId, List<AfterSaleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AfterSaleBean afterSaleBean, int position) {
        buyNumber = afterSaleBean.buyNumber;

        Glide.with(mContext)
                .load(afterSaleBean.picture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.adapter_after_sale_iv));

        holder.setText(R.id.adapter_after_sale_item_title, afterSaleBean.goodsName);
        holder.setText(R.id.adapter_after_sale_item_money, "\u00A5" + afterSaleBean.buyAllPrice);
        holder.setText(R.id.adapter_after_sale_item_standard_tv, afterSaleBean.standardName);
        holder.setText(R.id.adapter_after_sale_item_number, "x " + afterSaleBean.buyNumber);
        // The shown quantity is the one in the local table, which is emptied when the screen stops.
        AfterSaleApplyListBean picked = ShoppingBase.getAppDataBase(mContext).getAfterSaleAppleListDao().loadComments(position);
        // If no record exists for this position, the count shows "0"; otherwise it shows the
        // stored afterNumber.
        holder.setText(R.id.adapter_after_sale_item_item_tv_count, picked == null ? "0" : picked.afterNumber + "");

        // The discount tag appears only when the discount field is non-null; the discount value
        // itself is not shown here.
        if (afterSaleBean.discount != null) {
            holder.setVisible(R.id.adapter_after_sale_item_dis_tpc, true);
        } else {
            holder.setVisible(R.id.adapter_after_sale_item_dis_tpc, false);
        }
        // Minus and plus send the same bean, position and count view; the listener tells them
        // apart by the third argument.
        holder.setOnClickListener(R.id.adapter_after_sale_item_item_iv_sub, v -> {
            if (mOnclickListener!=null){
                mOnclickListener.adapterItemOnclickListener(afterSaleBean,position,holder.getView(R.id.adapter_after_sale_item_item_iv_sub),holder.getView(R.id.adapter_after_sale_item_item_tv_count));
            }
        });
        holder.setOnClickListener(R.id.adapter_after_sale_item_item_iv_add, v -> {
            if (mOnclickListener!=null){
                mOnclickListener.adapterItemOnclickListener(afterSaleBean,position,holder.getView(R.id.adapter_after_sale_item_item_iv_add),holder.getView(R.id.adapter_after_sale_item_item_tv_count));
            }
        });
    }


    public int getByNumber() {
        return buyNumber;
    }
}
