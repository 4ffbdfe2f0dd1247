/*
 * Binds one saved address per row of the personal-center address list, filling in the name, phone
 * and full address and wiring two tap targets. The base adapter calls convert for each row. It
 * picks one of two address layouts from the default flag and shows or hides an extra view from the
 * show flag. Taps go to the shared mOnclickListener along with the tapped view, so the caller can
 * tell which target was hit.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.address.MeAddressBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @description: 个人中心 地址管理
 */
public class MeAddressAdapter extends MyCommonAdapter<MeAddressBean> {


    public MeAddressAdapter(Context context, int layoutId, List<MeAddressBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MeAddressBean meAddressBean, int position) {

        holder.setText(R.id.adapter_me_address_name, meAddressBean.name);
        holder.setText(R.id.adapter_me_address_phone, meAddressBean.mobile);

        // For the default address (1), the ly block is shown, the full address goes into its title
        // view, and the community line is hidden; 0 does the reverse. Any other value changes
        // neither view, so a recycled row keeps its previous state.
        switch (meAddressBean.isDefault) {
            case 0:
                holder.setVisible(R.id.adapter_me_address_ly, false);
                holder.setVisible(R.id.adapter_me_address_community, true);
                holder.setText(R.id.adapter_me_address_community, meAddressBean.fullAddress);
                break;
            case 1:
                holder.setVisible(R.id.adapter_me_address_ly, true);
                holder.setVisible(R.id.adapter_me_address_community, false);
                holder.setText(R.id.adapter_me_address_title, meAddressBean.fullAddress);
                break;
        }

        switch (meAddressBean.ifShow) {
            case 0:
                holder.setVisible(R.id.adapter_me_address_mf, false);
                break;
            case 1:
                holder.setVisible(R.id.adapter_me_address_mf, true);
                break;
        }

        // Both targets pass the same bean and position; only the third argument differs.
        holder.setOnClickListener(R.id.adapter_me_address_item_ly, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(meAddressBean, position, holder.getView(R.id.adapter_me_address_item_ly));
            }
        });
        holder.setOnClickListener(R.id.adapter_me_address_item_iv, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(meAddressBean, position, holder.getView(R.id.adapter_me_address_item_iv));
            }
        });

    }

}
