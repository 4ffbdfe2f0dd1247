/*
 * Renders a grouped city picker in which each outer row is one letter group (spell) holding a
 * nested RecyclerView listed by CityListAdapter. Tapping a city stores its name under the
 * "cityName" key through MMKVUtil, logs it, and then calls the single onClickListener. The
 * tv_city_point view of the most recently bound outer row is kept for getTextView.
 */
package com.telvonia.locallife.adapter.community.city;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.community.city.CityBean;
import com.example.networklibrary.network.api.bean.community.city.CityListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CityAdapter extends MyCommonAdapter<CityBean> {
    /**
     * Set through setOnClickListener; the item-click handler calls it directly, so it must be
     * assigned before any city can be tapped.
     */
    public onClickListener onClickListener;

    /**
     * 选择 城市 的接口回调
     */
    public interface onClickListener {

        void onClick();
    }

    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {

        super(context, layoutId, datas);

    }

    /**
     * Overwritten on every bind, so it holds the view from whichever outer row was bound last.
     */
    private TextView tvCityPoint;

    @Override
    protected void convert(ViewHolder holder, CityBean bean, final int position) {
        holder.setText(R.id.adapter_city_g, bean.spell);
        RecyclerView rv = holder.getView(R.id.rv_city_list);
        // Each bind builds a new LinearLayoutManager and CityListAdapter for this group's
        // cityList. These replace whatever the recycled holder's inner list showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);

        CityListAdapter mAdapter = new CityListAdapter(mContext, R.layout.adapter_city_list_item, bean.cityList);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position2) {
                // position is the outer group index captured at bind time and position2 is the
                // index inside that group. For example, group 3, city 0 reads
                // getDatas().get(3).cityList.get(0).
                CityListBean cityListBean = getDatas().get(position).cityList.get(position2);
                MMKVUtil.setStringKv("cityName", cityListBean.cityName);
                Logger.e("选择了城市name--->" + cityListBean.cityName);
                onClickListener.onClick();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position2) {

                return false;
            }
        });

        tvCityPoint = holder.getView(R.id.tv_city_point);

    }

    /**
     * 获取 点点
     */
    public TextView getTextView() {
        // Before any row has been bound, returns a new detached TextView so callers always receive
        // a non-null view.
        return tvCityPoint == null ? new TextView(mContext) : tvCityPoint;
    }
}
