/*
 * Shows a grid or list of monitoring history entries, each with a date, a photo and a delete
 * checkbox, in a RecyclerView. Each entry's isShowDel and isDel flags decide whether the checkbox
 * shows and whether it is ticked, so a selection mode is driven by changing those flags and
 * rebinding. Clicks and long clicks on any row go to the two listeners given by the caller. Those
 * listeners find the row through the position stored as the item view's tag.
 */
package com.telvonia.locallife.adapter.lfmf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.lfmf.DateMonitorBean;
import com.telvonia.locallife.R;

import java.util.List;

public class MothHisttoryAdapter extends RecyclerView.Adapter<MothHisttoryAdapter.MothViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as is. The caller owns the flags on its entries and must notify
     * the adapter after changing them.
     */
    private List<DateMonitorBean> list;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener longClickListener;

    public MothHisttoryAdapter(Context context, List<DateMonitorBean> list, View.OnClickListener onClickListener, View.OnLongClickListener longClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public MothViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slv_history_date_detection_item,parent,false);
        return  new MothViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MothViewHolder holder, int position) {
        holder.tvDate.setText(list.get(position).monitorDate);
        // A null or empty photo clears the image. A failed load shows ic_history_default.
        if (!TextUtils.isEmpty(list.get(position).monitorPhoto)) {
            Glide.with(context).load(list.get(position).monitorPhoto)
                    .error(R.drawable.ic_history_default)
                    .into(holder.ivImg);
        } else {
            Glide.with(context).clear(holder.ivImg);
        }
        // isShowDel controls whether the checkbox shows at all. isDel picks the ticked or unticked
        // square, and it is set even while the checkbox is hidden.
        holder.ivDel.setVisibility(list.get(position).isShowDel ? View.VISIBLE : View.GONE);
        holder.ivDel.setImageResource(list.get(position).isDel ? R.drawable.square_select : R.drawable.square_select_no);
        // The position tag is rewritten on every bind, so both shared listeners read the row's
        // current position rather than the position it had when it was created.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once per inflated row, so later binds only set their values.
     */
    class  MothViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDate;
        private ImageView ivImg;
        private ImageView ivDel;
        public MothViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_history_date_detection_item_date);
            ivImg = (ImageView) view.findViewById(R.id.iv_history_date_detection_item_img);
            ivDel = (ImageView) view.findViewById(R.id.iv_history_date_detection_item_del);
        }
    }

}
