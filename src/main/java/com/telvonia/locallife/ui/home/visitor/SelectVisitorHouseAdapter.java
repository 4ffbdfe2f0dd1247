/*
 * Fills each house row by writing the HouseBean's address into the row layout's tv_address text
 * view. SelectVistorHouseActivity uses it for its picker list.
 */
package com.telvonia.locallife.ui.home.visitor;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;
import com.telvonia.locallife.R;

import java.util.List;

public class SelectVisitorHouseAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {
    public SelectVisitorHouseAdapter(int layoutResId, @Nullable List<HouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
