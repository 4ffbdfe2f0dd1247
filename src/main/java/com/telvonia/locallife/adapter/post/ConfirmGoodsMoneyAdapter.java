/*
 * Lists the price entries of one good on the confirmation screen, one row per entry, each showing
 * unit price times quantity.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;

import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmPriceBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/*
 * 商品价格列表
 * */
public class ConfirmGoodsMoneyAdapter extends MyCommonAdapter<OrderConfirmPriceBean> {

    public ConfirmGoodsMoneyAdapter(Context context, int layoutId, List<OrderConfirmPriceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderConfirmPriceBean item, int position) {

        //单价 x 数量
        holder.setText(R.id.tv_adapter_confirm_goods_money, "¥" + item.buyPrice + " x " + item.number);

    }


}
