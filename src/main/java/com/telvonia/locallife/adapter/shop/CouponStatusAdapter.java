/*
 * Binds coupon status beans into rows showing the business name, coupon name, spending condition,
 * expiry date, icon and a status check box. Status 4 marks the box checked and gives it the
 * received label. Status 1 is the only value that makes the box clickable and registers a child
 * click on cb_status, so the owning screen hears taps only for coupons in that state.
 */
package com.telvonia.locallife.adapter.shop;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.CouponStatusBean;
import com.telvonia.locallife.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class CouponStatusAdapter extends BaseQuickAdapter<CouponStatusBean, BaseViewHolder> {

    public CouponStatusAdapter(int layoutResId, @Nullable List<CouponStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponStatusBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_shop_name, item.getBusinessName());
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        // The condition text is shown only when couponLimit is non-empty. A limit of "50" shows
        // "满50可用".
        if (!TextUtils.isEmpty(item.getCouponLimit())){
            helper.setText(R.id.tv_condition_name,"满"+item.getCouponLimit()+"可用");
        } else {
            helper.setText(R.id.tv_condition_name, "");
        }
        // The timeout is formatted with the yyyy-MM-dd pattern, so only the day is shown, with no
        // time of day.
        helper.setText(R.id.tv_time, simpleDateFormat.format(item.getTimeOut()));
        CheckBox checkBox = helper.getView(R.id.cb_status);
        // Status 4 both checks the box and sets the received label; any other status shows the
        // unchecked claim-now label.
        checkBox.setChecked(item.getStatus() == 4);
        checkBox.setText(item.getStatus() == 4 ? "已领取" : "立即领取");
        // A received coupon (status 4) is shown checked but is not clickable, because only status
        // 1 passes this test.
        if (item.getStatus() == 1) {
            helper.addOnClickListener(R.id.cb_status);
            checkBox.setClickable(true);
        } else {
            checkBox.setClickable(false);
        }
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIcon()).into(iv_icon);
    }

}
