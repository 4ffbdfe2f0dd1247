/*
 * Lists building numbers as tappable rows and passes the tapped building and its position to the
 * listener held by MyCommonAdapter.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.house.MeHouseBuildingBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeHouseBuildingAdapter extends MyCommonAdapter<MeHouseBuildingBean> {

    public MeHouseBuildingAdapter(Context context, int layoutId, List<MeHouseBuildingBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeHouseBuildingBean item, int position) {
        viewHolder.setText(R.id.adapter_me_house_region_tv, item.buildingNumber);
        // The whole row is the tap target, and taps are ignored while no listener is set. The view
        // ids are the same ones MeHouseRegionAdapter and MeHouseRoomAdapter use.
        viewHolder.setOnClickListener(R.id.adapter_me_house_region_ly, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(item, position);
            }
        });
    }
}
