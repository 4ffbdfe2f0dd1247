/*
 * Grid adapter for the fault categories. It keeps the same list object the activity toggles, so
 * calling notifyDataSetChanged is enough to show new selections. Each cell shows the option's name
 * and a selected or unselected icon. Recycled cells reuse a view holder kept in the view's tag.
 */
package com.telvonia.locallife.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvonia.locallife.R;

import java.util.List;

public class DeviceRepairAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceRepairBean> list;

    public DeviceRepairAdapter(Context context, List<DeviceRepairBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    /**
     * Shared holder that is reassigned on every getView call, so it is only valid during that
     * call.
     */
    private ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated against the parent without being attached, and its holder is
        // cached in the tag; a recycled cell reads its holder back from the tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.sgv_device_repair_item,parent,false);
            holder = new ViewHolder();
            holder.ivStatus = convertView.findViewById(R.id.iv_device_repair_status);
            holder.tvRemark = convertView.findViewById(R.id.tv_device_repair_remark);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvRemark.setText(list.get(position).getName());
        // The icon follows isSelect, for example icon_selected for a toggled fault.
        holder.ivStatus.setImageResource(list.get(position).isSelect()?R.drawable.icon_selected:R.drawable.icon_un_select);
        return convertView;
    }

    class ViewHolder{
        private TextView tvRemark;
        private ImageView ivStatus;
    }
}
