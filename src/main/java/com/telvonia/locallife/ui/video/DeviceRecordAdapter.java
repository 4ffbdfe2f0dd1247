/*
 * Sets three text views in each row from the bean's getters, without formatting, as
 * BaseQuickAdapter calls convert for every bound row.
 */
package com.telvonia.locallife.ui.video;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.lfmf.DeviceUsedRecordBean;
import com.telvonia.locallife.R;

import java.util.List;

/**
 * One row of the device's open-lock log: who opened it, when, and the reason given.
 */
public class DeviceRecordAdapter extends BaseQuickAdapter<DeviceUsedRecordBean, BaseViewHolder> {
    public DeviceRecordAdapter(int layoutResId, @Nullable List<DeviceUsedRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceUsedRecordBean item) {
        // A null value leaves the view empty, since TextView.setText shows null as an empty
        // string.
        helper.setText(R.id.tv_open_lock_record_item_mobile, item.getUnlockUserMobile());
        // The time is shown exactly as getShowTime returns it.
        helper.setText(R.id.tv_open_lock_record_item_time, item.getShowTime());
        helper.setText(R.id.tv_open_lock_record_item_reason, item.getUnlockReason());
    }
}
