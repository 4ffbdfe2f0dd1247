/*
 * Binds one row of a used-goods order list for orders whose isFlag is 2, as an ItemViewDelegate
 * that a multi-type RecyclerView adapter can register beside MeUsedSellAdapter, which takes isFlag
 * 1. convert fills the picture, title, price, community, bugUserName, pay time and order number
 * from the bean. It then styles the action button by status. Taps on that button go to the one
 * OnItemClickListener set through setOnItemClickListener; with none set, taps do nothing.
 */
package com.telvonia.locallife.adapter.me;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.used.MeUsedBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MeUsedBuyAdapter implements ItemViewDelegate<MeUsedBean> {

    /**
     * Nullable and checked on every tap, so it may be set before or after rows are bound.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_me_used_buy_item;
    }

    @Override
    public boolean isForViewType(MeUsedBean item, int position) {
        // Picks the delegate for a row: this one takes only beans with isFlag equal to 2.
        if (item.isFlag == 2)
            return true;
        else
            return false;
    }

    @Override
    public void convert(ViewHolder holder, MeUsedBean  bean, int position) {

        // Glide is tied to the application instance rather than the row's context. It shows the
        // default icon when mainPicture is null (fallback) or fails to load (error).
        Glide.with(App.getInstance())
                .load(bean.mainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.adapter_me_used_iv));

        holder.setText(R.id.adapter_me_used_title, bean.name);

        holder.setText(R.id.adapter_me_used_money, "¥" + bean.orderPrice);

        holder.setText(R.id.adapter_me_used_community, bean.communityName);

        holder.setText(R.id.adapter_me_used_name, bean.bugUserName);

        // payDate is read as milliseconds since the epoch and printed in the device's default time
        // zone; for example, 0 prints as 1970-01-01 00:00:00 when that zone is UTC.
        java.util.Date dat = new java.util.Date(bean.payDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        holder.setText(R.id.adapter_me_used_time, sdf.format(dat));

        holder.setText(R.id.adapter_me_used_code, bean.usedGoodsOrderNumber);

        //状态
        switch (bean.status){
            //可以退款
            case 1:
                // Status 1 gives a yellow button with black text that offers a refund request, and
                // shows the button container.
                holder.setBackgroundRes(R.id.adapter_me_used_sub, R.drawable.bt_login_yellow_background);
                holder.setTextColorRes(R.id.adapter_me_used_sub, R.color.tv_black);
                holder.setVisible(R.id.adapter_me_used_ry, true);
                holder.setText(R.id.adapter_me_used_sub, "申请退款");
                break;
            //退款申请提交
            case 2:
                // Status 2 turns the button white and labels it as a refund in progress.
                holder.setBackgroundColor(R.id.adapter_me_used_sub, App.getInstance().getResources().getColor(R.color.colorWhite));
                holder.setVisible(R.id.adapter_me_used_ry, true);
                holder.setText(R.id.adapter_me_used_sub, "退款中");
                break;
            //退款完成
            case 3:
                holder.setBackgroundColor(R.id.adapter_me_used_sub, App.getInstance().getResources().getColor(R.color.colorWhite));
                holder.setTextColorRes(R.id.adapter_me_used_sub, R.color.tv_gray);
                holder.setText(R.id.adapter_me_used_sub, "已退款");
                break;
        }

        // bean and position are captured at bind time. The listener also receives the button view
        // itself, so the caller can act on that exact button.
        holder.setOnClickListener(R.id.adapter_me_used_sub, view -> {
            if (listener != null)
                listener.onClick(bean, position, holder.getView(R.id.adapter_me_used_sub));
        });
    }

    public interface OnItemClickListener {

        void onClick(MeUsedBean bean, int position, View view);
    }
}
