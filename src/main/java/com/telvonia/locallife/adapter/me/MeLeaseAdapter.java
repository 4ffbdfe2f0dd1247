/*
 * Binds a lease record into a row showing the product picture, name, price per unit, community,
 * start time and order number, then picks one of two layouts by status. Status 2 shows the QR
 * button and hides the price and return details. Status 3 hides the QR button and fills in the
 * return time and the total paid. Taps on the QR button go to the listener held by
 * MyCommonAdapter, with the button view as the third argument.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.me.lease.MeLeaseBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeLeaseAdapter extends MyCommonAdapter<MeLeaseBean> {
    public MeLeaseAdapter(Context context, int layoutId, List<MeLeaseBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeLeaseBean meLeaseBean, int position) {

        // Shows the default icon when mainPicture is null or fails to load.
        Glide.with(App.getInstance())
                .load(meLeaseBean.mainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) viewHolder.getView(R.id.adapter_me_lease_iv));

        viewHolder.setText(R.id.adapter_me_lease_title,meLeaseBean.name);
        // For example, a leasePrice of 20 and a goodsUnit of 天 give "¥20/天".
        viewHolder.setText(R.id.adapter_me_lease_time,"¥"+meLeaseBean.leasePrice+"/"+meLeaseBean.goodsUnit);
        viewHolder.setText(R.id.adapter_me_lease_community,meLeaseBean.communityName);

        Date date = new Date(meLeaseBean.startTime);
        // One formatter serves both the start time and the return time; it uses the device's
        // default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.setText(R.id.adapter_me_lease_rental_time,format.format(date));
        viewHolder.setText(R.id.adapter_me_lease_code,meLeaseBean.leaseGoodsOrderNumber);

        // adapter_me_lease_time holds the price-per-unit label, so status 3 shows the price while
        // status 2 hides it and shows the QR button in its place.
        switch (meLeaseBean.status){
            case 2:
                viewHolder.setVisible(R.id.adapter_me_lease_qr,true);
                viewHolder.setVisible(R.id.adapter_me_lease_time, false);
                viewHolder.setVisible(R.id.adapter_me_lease_return_time_ry, false);
                viewHolder.setVisible(R.id.adapter_me_lease_money_ry, false);
                break;
            case 3:
                viewHolder.setVisible(R.id.adapter_me_lease_qr,false);
                viewHolder.setVisible(R.id.adapter_me_lease_time, true);
                viewHolder.setVisible(R.id.adapter_me_lease_return_time_ry, true);
                viewHolder.setVisible(R.id.adapter_me_lease_money_ry, true);
                viewHolder.setText(R.id.adapter_me_lease_return_time,format.format(new Date(meLeaseBean.endTime)));
                viewHolder.setText(R.id.adapter_me_lease_money,"¥"+meLeaseBean.leaseAllPrice);
                break;
        }
        // The handler is attached on every bind, and its third argument tells the listener that
        // the QR button was the view tapped.
        viewHolder.setOnClickListener(R.id.adapter_me_lease_qr, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(meLeaseBean, position, viewHolder.getView(R.id.adapter_me_lease_qr));
            }
        });
    }
}
