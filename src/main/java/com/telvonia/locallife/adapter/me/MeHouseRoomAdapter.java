/*
 * Lists rooms as tappable rows, labelled by unit and room number, and passes the tapped room and
 * its position to the listener held by MyCommonAdapter.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRoomBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeHouseRoomAdapter extends MyCommonAdapter<MeHouseRoomBean> {

    public MeHouseRoomAdapter(Context context, int layoutId, List<MeHouseRoomBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeHouseRoomBean item, int position) {
        // Unit and room are joined with 单元 between them; for example, unit 2 and room 301 give
        // "2单元301".
        viewHolder.setText(R.id.adapter_me_house_region_tv, item.unitNumber + "单元" + item.roomNumber);
        viewHolder.setOnClickListener(R.id.adapter_me_house_region_ly, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(item, position);
            }
        });
    }
}
