/*
 * Fills the price lines of one ordered item, one row each showing price times quantity;
 * MeGoodsAdapter creates it per item from priceList.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.details.PriceListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @ 描述： 确认订单 商品列表  规格 价格
 */
public class MeGoodsMoneyAdapter extends MyCommonAdapter<PriceListBean> {

    public MeGoodsMoneyAdapter(Context context, int layoutId, List<PriceListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PriceListBean priceListBean, int position) {

        // For a buyPrice of 12 and a number of 2, the text is "¥12 x 2".
        holder.setText(R.id.tv_adapter_confirm_goods_money,"\u00A5"+priceListBean.buyPrice+" x "+priceListBean.number);

    }
}
