/*
 * Fills a community list row with the community name, district and optional distance. It switches
 * between two name views depending on whether the row is flagged as the user's own community (ifMe
 * == 1).
 */
package com.telvonia.locallife.adapter.community;

import android.content.Context;

import com.example.networklibrary.network.api.bean.community.CommunityBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommunityAdapter extends MyCommonAdapter<CommunityBean> {

    public CommunityAdapter(Context context, int layoutId, List<CommunityBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, CommunityBean bean, int position) {

        holder.setText(R.id.adapter_community_name, bean.name);
        holder.setText(R.id.adapter_community_address, bean.districtName);
        // When distance is null the label is hidden rather than showing "nullkm"; a value of 1.2
        // shows "1.2km".
        if (bean.distance != null) {
            holder.setText(R.id.adapter_community_distance, bean.distance + "km");
            holder.setVisible(R.id.adapter_community_distance, true);
        }else {
            holder.setVisible(R.id.adapter_community_distance, false);
        }
        // Rows with ifMe 1 show the name in the "me" views and hide the plain name view, and every
        // other value does the reverse. Each branch sets all three views so a recycled holder does
        // not keep the previous row's state.
        if (bean.ifMe == 1) {
            holder.setText(R.id.adapter_community_me_name, bean.name);
            holder.setVisible(R.id.adapter_community_me, true);
            holder.setVisible(R.id.adapter_community_me_name, true);
            holder.setVisible(R.id.adapter_community_name, false);
        } else {
            holder.setText(R.id.adapter_community_name, bean.name);
            holder.setVisible(R.id.adapter_community_me, false);
            holder.setVisible(R.id.adapter_community_me_name, false);
            holder.setVisible(R.id.adapter_community_name, true);
        }
    }
}
