/*
 * Binds one row of a used-goods order list for orders whose isFlag is 1, as an ItemViewDelegate
 * paired with MeUsedBuyAdapter, which takes isFlag 2. convert copies the picture, title, price,
 * community, bugUserName, pay time and order number into the row. It then uses status to decide
 * whether the action button and its divider appear and how the button looks. Button taps go to the
 * one OnItemClickListener set through setOnItemClickListener, if any.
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

public class MeUsedSellAdapter implements ItemViewDelegate<MeUsedBean> {

    /**
     * Nullable; it is read when a tap happens, not when the row is bound.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isForViewType(MeUsedBean item, int position) {
        // This delegate takes only beans with isFlag equal to 1; all other values fall to other
        // delegates.
        if (item.isFlag == 1)
            return true;
        else
            return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_me_used_sell_item;
    }

    @Override
    public void convert(ViewHolder holder, MeUsedBean  bean, int position) {

        // The default icon is used both when mainPicture is null and when loading it fails.
        Glide.with(App.getInstance())
                .load(bean.mainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.adapter_me_used_iv));

        holder.setText(R.id.adapter_me_used_title, bean.name);

        holder.setText(R.id.adapter_me_used_money, "¥" + bean.orderPrice);

        holder.setText(R.id.adapter_me_used_community, bean.communityName);

        holder.setText(R.id.adapter_me_used_name, bean.bugUserName);

        // payDate is milliseconds since the epoch, formatted in the default time zone as
        // year-month-day and 24-hour time.
        java.util.Date dat = new java.util.Date(bean.payDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        holder.setText(R.id.adapter_me_used_time, sdf.format(dat));

        holder.setText(R.id.adapter_me_used_code, bean.usedGoodsOrderNumber);

        //状态
        switch (bean.status){
            // Status 1 hides both the action container and its divider line, so the row shows no
            // button.
            case 1:
                holder.setVisible(R.id.adapter_me_used_ry, false);
                holder.setVisible(R.id.adapter_me_used_line, false);
                break;
            // 可以同意退款
            case 2:
                // Status 2 shows the container and divider, with a yellow button in black text for
                // agreeing to a refund.
                holder.setVisible(R.id.adapter_me_used_ry, true);
                holder.setVisible(R.id.adapter_me_used_line, true);
                holder.setBackgroundRes(R.id.adapter_me_used_sub, R.drawable.bt_login_yellow_background);
                holder.setTextColorRes(R.id.adapter_me_used_sub, R.color.tv_black);
                holder.setText(R.id.adapter_me_used_sub, "同意退款");
                break;
            // 退款完成
            case 3:
                // Status 3 shows the container and divider again, with a white button labelled as
                // refunded.
                holder.setVisible(R.id.adapter_me_used_ry, true);
                holder.setVisible(R.id.adapter_me_used_line, true);
                holder.setBackgroundColor(R.id.adapter_me_used_sub, App.getInstance().getResources().getColor(R.color.colorWhite));
                holder.setText(R.id.adapter_me_used_sub, "已退款");
                break;
        }

        // The callback carries the bean and the position captured at bind time, plus the button
        // view.
        holder.setOnClickListener(R.id.adapter_me_used_sub, view -> {
            if (listener != null)
                listener.onClick(bean, position, holder.getView(R.id.adapter_me_used_sub));
        });
    }

    public interface OnItemClickListener {

        void onClick(MeUsedBean bean, int position, View view);
    }
}
