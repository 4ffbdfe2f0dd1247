/*
 * Shows a list of device names in a RecyclerView and marks one row as selected. The selected row
 * is the index passed to the constructor, which is set nowhere else. Each row's clickable layout
 * carries its position as a tag and shares the one listener from the caller, so that listener
 * reads the tag to learn which device was tapped.
 */
package com.telvonia.locallife.adapter.lfmf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;
import com.telvonia.locallife.R;

import java.util.List;

public class DeviceListApapter extends RecyclerView.Adapter<DeviceListApapter.DeviceViewHolder> {
    /**
     * The caller's list is kept as is. getItemCount reads its size on each call, so the caller
     * must notify the adapter after changing it.
     */
    private List<ExpressBoxBean> list;
    private Context context;
    /**
     * Position of the row whose marker icon is shown. A value outside 0..size-1 shows no marker.
     */
    private int index;
    private View.OnClickListener listener;

    public DeviceListApapter(List<ExpressBoxBean> list,Context context,int index,View.OnClickListener listener) {
        this.list = list;
        this.context = context;
        this.index = index;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.device_list_item,parent,false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        // Visibility is set in both branches because holders are reused. Otherwise a recycled row
        // could keep the marker from another position.
        if (index == position) {
            holder.ivIndex.setVisibility(View.VISIBLE);
        }else {
            holder.ivIndex.setVisibility(View.GONE);
        }
        holder.tvName.setText(list.get(position).deviceName);
        // The tag carries the bound position for the shared listener. It is rewritten on each
        // bind, so it follows the row's current position.
        holder.linearLayout.setTag(position);
        holder.linearLayout.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private ImageView ivIndex;
        private LinearLayout linearLayout;
        public DeviceViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_device_list_item);
            ivIndex = view.findViewById(R.id.iv_device_list_item);
            linearLayout = view.findViewById(R.id.ll_device_list_item);
        }
    }
}
