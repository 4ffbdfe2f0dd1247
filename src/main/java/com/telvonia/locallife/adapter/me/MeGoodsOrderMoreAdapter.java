/*
 * Binds one goods order that holds more than one detail line into a row of a multi-type list;
 * isForViewType makes this delegate the one chosen for such orders. convert sets the community
 * name and status label, fills a horizontal strip of product pictures through
 * MeGoodsOrderMoreDataAdapter, and writes the item count and total price. A tap on any picture
 * opens the delivery details screen for the whole order. Taps on the sub button or on the row go
 * to the single OnItemClickListener, which must be set before those taps for them to do anything.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.ui.me.details.MeGoodsDeliveryDetailsActivity;
import com.telvonia.locallife.view.HorizontalRecyclerView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MeGoodsOrderMoreAdapter implements ItemViewDelegate<MeGoodsOrderBean> {

    /**
     * Receives both the sub button taps and the row taps; while it is null, those taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_me_goods_order_more_item;
    }

    @Override
    public boolean isForViewType(MeGoodsOrderBean item, int position) {
        // Orders with more than one detail line use this layout, so an order with 3 lines matches
        // and one with 1 line does not; detailList must be non-null here or this call throws.
        if (item.detailList.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, MeGoodsOrderBean meOrderListBean, int position) {
        holder.setText(R.id.adapter_me_goods_order_more_community, meOrderListBean.communityName);
        // Status decides the label colour and whether the sub button shows: only status 0 shows
        // it, 0 to 3 are red, 4 is gray and 5 to 7 are black. In every case the text itself comes
        // from statusString.
        switch (meOrderListBean.status) {
            case 0:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, true);
                break;
            case 1:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 2:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 3:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.red));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 4:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.tv_gray));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 5:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 6:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;
            case 7:
                holder.setText(R.id.adapter_me_goods_order_more_status, meOrderListBean.statusString);
                holder.setTextColor(R.id.adapter_me_goods_order_more_status, App.getInstance().getResources().getColor(R.color.tv_black));
                holder.setVisible(R.id.adapter_me_goods_order_more_sub, false);
                break;

        }
        HorizontalRecyclerView horizontalRecyclerView = holder.getView(R.id.adapter_me_goods_order_more_rv);
        // A new layout manager and child adapter are built on every bind, so a recycled holder
        // shows this order's pictures and not those of the order it showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        MeGoodsOrderMoreDataAdapter meGoodsOrderMoreDataAdapter = new MeGoodsOrderMoreDataAdapter(App.getInstance(), R.layout.adapter_goods_order_more_data_item, meOrderListBean.detailList);
        horizontalRecyclerView.setAdapter(meGoodsOrderMoreDataAdapter);
        // The lambda ignores which picture was tapped, so every picture in the strip opens the
        // details of the same order, keyed by orderNumber.
        meGoodsOrderMoreDataAdapter.setAdapterItemOnclickListener((T, p, view) -> {
            // App.getInstance() serves as the context here, and Android requires
            // FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is not an
            // Activity.
            App.getInstance().startActivity(new Intent(App.getInstance(), MeGoodsDeliveryDetailsActivity.class)
                    .putExtra("orderNumber", meOrderListBean.orderNumber)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        // Count and total are joined into one string; for example, 3 and 59.9 give "3件合计：¥59.9".
        holder.setText(R.id.adapter_me_goods_order_more_all, meOrderListBean.buyAllNumber + "件合计：¥" + meOrderListBean.orderAllPrice);
        // The sub button and the row share one callback and pass the tapped view, so the listener
        // tells them apart by that view's id; position is the value captured at bind time.
        holder.setOnClickListener(R.id.adapter_me_goods_order_more_sub, v -> {
            if (null != listener) {
                listener.onClick(v, meOrderListBean, position);
            }
        });
        holder.setOnClickListener(R.id.adapter_me_goods_order_more_ly, v -> {
            if (null != listener) {
                listener.onClick(v, meOrderListBean, position);
            }
        });
    }

    /**
     * Callback for row-level taps; it receives the tapped view, the order and the position it was
     * bound at.
     */
    public interface OnItemClickListener {
        void onClick(View v, MeGoodsOrderBean data, int position);
    }
}
