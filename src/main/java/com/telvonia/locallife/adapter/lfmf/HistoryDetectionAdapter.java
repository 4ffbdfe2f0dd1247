/*
 * Binds each EverydayPhotoBean to a grid cell. Views are inflated only when the grid has none to
 * recycle, and their child views are kept in a ViewHolder stored as the view's tag.
 */
package com.telvonia.locallife.adapter.lfmf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.lfmf.EverydayPhotoBean;
import com.telvonia.locallife.R;

import java.util.List;

/**
 * GridView adapter over the daily monitor records: one tile per day with its cover photo, the date
 * and the number of photos. It holds the caller's list, so refills show after notifyDataSetChanged.
 */
public class HistoryDetectionAdapter extends BaseAdapter {
    private Context context;
    private List<EverydayPhotoBean> list;

    public HistoryDetectionAdapter(Context context, List<EverydayPhotoBean> list) {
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
        // The position doubles as the item id, so ids are not stable across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_history_detection_item, parent, false);
            holder = new ViewHolder();
            holder.ivImg = convertView.findViewById(R.id.iv_history_detection_item_img);
            holder.tvDate = convertView.findViewById(R.id.tv_history_detection_item_date);
            holder.tvNum = convertView.findViewById(R.id.tv_history_detection_item_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EverydayPhotoBean bean = list.get(position);
        holder.tvDate.setText(bean.monitorDate);
        // Example: photoNum 5 shows as "5张".
        holder.tvNum.setText(bean.photoNum + "张");
        if (!TextUtils.isEmpty(bean.photo)) {
            // A failed load falls back to the default picture.
            Glide.with(context).load(bean.photo)
                    .error(R.drawable.ic_history_default)
                    .into(holder.ivImg);
        } else {
            // The recycled cell may still have a pending load from its previous row, so that
            // request is cancelled before the default picture is set.
            Glide.with(context).clear(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.ic_history_default);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView ivImg;
        private TextView tvDate;
        private TextView tvNum;
    }
}
