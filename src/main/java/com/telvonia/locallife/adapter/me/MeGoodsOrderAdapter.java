/*
 * Row delegate in a multi-type order list for orders holding exactly one goods item. isForViewType
 * selects those orders. convert shows the community, a status label coloured by status, the first
 * item's picture and name, and the total count and price. Taps on the cancel button and the row
 * body both go to the single OnItemClickListener set through setOnItemClickListener, which
 * receives the tapped view to tell them apart.
 */
package com.telvonia.locallife.adapter.me;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MeGoodsOrderAdapter implements ItemViewDelegate<MeGoodsOrderBean> {


    /**
     * One listener serves both tap targets; while it is unset, taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_me_goods_order_item;
    }

    @Override
    public boolean isForViewType(MeGoodsOrderBean meGoodsOrderBean, int position) {
        // Only a list of exactly one item matches; this delegate declines every other size,
        // including an empty list.
        if (meGoodsOrderBean.detailList.size() == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, MeGoodsOrderBean meGoodsOrderBean, int position) {

        holder.setText(R.id.adapter_me_goods_order_community, meGoodsOrderBean.communityName);
        // The label text always comes from statusString; status only picks the colour and whether
        // the sub button shows. Colours are red for 0 to 3, gray for 4 and black for 5 to 7, and
        // the button is visible only for 0. Any other status changes none of these, so the
        // recycled view keeps the previous row's colour and button.
        switch (meGoodsOrderBean.status) {
            case 0:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_sub, true);//需要有取消的按钮
                break;
            case 1:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);//不需要取消的按钮
                break;
            case 2:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
            case 3:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
            case 4:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.tv_gray));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
            case 5:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
            case 6:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
            case 7:
                holder.setText(R.id.adapter_me_goods_order_status, meGoodsOrderBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_sub, false);
                break;
        }


        // Loading through the application context ties the request to the app's lifecycle rather
        // than the hosting screen's. get(0) relies on isForViewType having admitted only one-item
        // lists.
        Glide.with(App.getInstance())
                .load(meGoodsOrderBean.detailList.get(0).picture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.adapter_me_goods_order_iv));

        holder.setText(R.id.adapter_me_goods_order_title, meGoodsOrderBean.detailList.get(0).name);

        // For a buyAllNumber of 2 and an orderAllPrice of 30, the text reads "2件合计: ¥30", meaning
        // 2 items totalling ¥30.
        holder.setText(R.id.adapter_me_goods_order_all, meGoodsOrderBean.buyAllNumber + "件合计: \u00A5" + meGoodsOrderBean.orderAllPrice);

        holder.setOnClickListener(R.id.adapter_me_goods_order_sub, v -> {
            if (listener != null) {
                listener.onClick(v, meGoodsOrderBean, position);
            }
        });


        holder.setOnClickListener(R.id.adapter_me_goods_order_ly, v -> {
            if (listener != null) {
                listener.onClick(v, meGoodsOrderBean, position);
            }
        });


    }


    /**
     * Receives the tapped view, the order and its position as bound.
     */
    public interface OnItemClickListener {
        void onClick(View v, MeGoodsOrderBean o, int position);
    }
}
