/*
 * Binds each city entry to a single text view showing its cityName and serves as the inner
 * per-letter list of CityAdapter. Rows carry no click logic of their own; the outer adapter reads
 * the tapped entry back by position.
 */
package com.telvonia.locallife.adapter.community.city;

import android.content.Context;

import com.example.networklibrary.network.api.bean.community.city.CityListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CityListAdapter extends MyCommonAdapter<CityListBean> {

    public CityListAdapter(Context context, int layoutId, List<CityListBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, CityListBean bean, final int position) {
        holder.setText(R.id.adapter_city_list_name, bean.cityName);

    }
}
