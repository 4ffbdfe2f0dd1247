/*
 * Fills each charge record row with a type label and an amount.
 */
package com.telvonia.locallife.ui.me.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.me.Vip.ChargeRecordBean;
import com.telvonia.locallife.R;

import java.util.List;

/**
 * One charge or spend record: record type "2" is a charge, any other a spend.
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<ChargeRecordBean, BaseViewHolder> {
    public RechargeRecordAdapter(int layoutResId, @Nullable List<ChargeRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecordBean item) {
        // The constant comes first in equals, so a null record type shows as a spend rather than
        // throwing.
        helper.setText(R.id.tv_record_type, "2".equals(item.getRecordType()) ? "充值" : "消费");
        // The amount is shown as given after the yuan sign, e.g. recordMoney 50 shows "¥50".
        helper.setText(R.id.tv_record_money, "¥" + item.getRecordMoney());
    }
}
