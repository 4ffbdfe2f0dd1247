/*
 * Lists region type names as tappable rows and passes the tapped region and its position to the
 * listener held by MyCommonAdapter.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRegionBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeHouseRegionAdapter extends MyCommonAdapter<MeHouseRegionBean> {

    public MeHouseRegionAdapter(Context context, int layoutId, List<MeHouseRegionBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeHouseRegionBean item, int position) {
        viewHolder.setText(R.id.adapter_me_house_region_tv, item.regionTypeName);
        // The whole row is the tap target, and taps are ignored while no listener is set; this
        // uses the two-argument callback, with no view.
        viewHolder.setOnClickListener(R.id.adapter_me_house_region_ly, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(item, position);
            }
        });
    }
}
