/*
 * Binds a list of MessageReadBean items into rows of adapter_item_content, each showing the
 * message's send time, a type label and its content text. RecyclerView calls getItemCount for the
 * row count and onCreateViewHolder to inflate a row and cache its three views in ViewHolder. It
 * then calls onBindViewHolder to fill a row by position from the list, which is read live at each
 * bind.
 */
package com.telvonia.locallife.reciver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.lfmf.MessageReadBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.view.round.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    private final Context context;

    /**
     * Used as passed, not copied, so changes the caller makes show after the adapter is notified;
     * a null list means zero rows.
     */
    private final List<MessageReadBean> data;

    public ContentAdapter(Context context, List<MessageReadBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContentAdapter.ViewHolder holder, final int position) {

        if (data != null) {
            // The value is taken as milliseconds since the epoch, as Date(long) expects, and
            // formatted to the minute in the device's default time zone, so seconds are dropped.
            Long tsLong = new Long(data.get(position).getSendArriveDate());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String d = format.format(new Date(tsLong));
            holder.itemTime.setText(d);
            // Only message type 1 sets the type label. Other types show the label text the layout
            // was inflated with.
            if (data.get(position).getMessageType() == 1)
                holder.itemType.setText("系统消息");
            else
                holder.itemType.setText(holder.defaultType);
            holder.itemContent.setText(data.get(position).getMessageContent());
        }


    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundTextView itemTime;
        private TextView itemType;
        private TextView itemContent;
        private CharSequence defaultType;


        public ViewHolder(View itemView) {
            super(itemView);
            itemTime = itemView.findViewById(R.id.rtv_system_new_item_time);
            itemType = itemView.findViewById(R.id.tv_system_new_item_type);
            // Read once, before any bind changes the label; holders are recycled, so reading it
            // later could return the text a previous type-1 message set.
            defaultType = itemType.getText();
            itemContent = itemView.findViewById(R.id.tv_system_new_item_content);

        }
    }

}
