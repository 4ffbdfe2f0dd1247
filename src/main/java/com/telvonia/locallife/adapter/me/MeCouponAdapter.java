/*
 * Renders one coupon per row. The artwork and action button are chosen by status, followed by the
 * amount and minimum spend, a title by coupon type, the end time formatted as a date, and the
 * community name. Taps reach mOnclickListener, with the bean and position, only from the button of
 * a usable coupon.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.coupon.MeCouponBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @des  :优惠券
 */
public class MeCouponAdapter extends MyCommonAdapter<MeCouponBean> {


    public MeCouponAdapter(Context context, int layoutId, List<MeCouponBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, MeCouponBean meCouponBean, int position) {

        // Status 0 is a usable coupon with an active "去使用" button, the only case that sets a click
        // listener. Status 1 is expired, with grey styling and its click listener cleared.
        switch (meCouponBean.status) {
            case 0:
                holder.setBackgroundRes(R.id.adapter_me_coupon_iv, R.drawable.icon_me_coupon);
                holder.setText(R.id.adapter_me_coupon_sub, "去使用");
                holder.setTextColorRes(R.id.adapter_me_coupon_sub, R.color.me_coupon_tv);
                holder.setBackgroundRes(R.id.adapter_me_coupon_sub, R.drawable.me_coupon_bg);
                holder.setOnClickListener(R.id.adapter_me_coupon_sub, v -> {
                    if (mOnclickListener!=null){
                        mOnclickListener.adapterItemOnclickListener(meCouponBean,position);
                    }
                });
                break;
            case 1:
                holder.setBackgroundRes(R.id.adapter_me_coupon_iv, R.drawable.icon_me_un_coupon);
                holder.setText(R.id.adapter_me_coupon_sub, "已失效");
                holder.setTextColorRes(R.id.adapter_me_coupon_sub, R.color.me_un_coupon_tv);
                holder.setBackgroundRes(R.id.adapter_me_coupon_sub, R.color.me_un_coupon_bg);
                // Clearing the listener matters because rows are recycled: otherwise an expired
                // coupon could keep a click handler set by a usable coupon bound earlier to this
                // view.
                holder.setOnClickListener(R.id.adapter_me_coupon_sub, null);
                break;
        }

        holder.setText(R.id.adapter_me_coupon_money, "\u00A5" + meCouponBean.couponPrice);
        // For a requirePrice of 50 the text reads "满50可用", meaning spend 50 to use it.
        holder.setText(R.id.adapter_me_coupon_money_des, "满" + meCouponBean.requirePrice + "可用");

        // Types other than 1 and 2 set no title, leaving whatever the recycled view showed.
        switch (meCouponBean.couponType) {
            case 1:
                holder.setText(R.id.adapter_me_coupon_tile, "首单立减券");
                break;
            case 2:
                holder.setText(R.id.adapter_me_coupon_tile, "全场满减券");
                break;
        }

        // endTime is taken as milliseconds since the epoch, as java.util.Date expects, and is
        // printed in the device's default time zone and locale.
        Date date = new Date(meCouponBean.endTime);//时间戳获取时间
        holder.setText(R.id.adapter_me_coupon_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));

        holder.setText(R.id.adapter_me_coupon_community,meCouponBean.communityName);
    }


}
