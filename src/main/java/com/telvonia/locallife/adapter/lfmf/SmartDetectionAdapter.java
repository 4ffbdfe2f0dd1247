/*
 * Fills a ListView with monitoring events laid out as a vertical timeline. getView reuses a
 * recycled row through the holder stored in its tag, or inflates a new row and builds that holder.
 * It then draws the connector lines around the dot, the shortened time, the event text and status
 * icon for the monitorType, and the photo. The holoder field is only a scratch slot that each
 * getView call overwrites with the holder for the row it is binding.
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
import com.example.networklibrary.network.api.bean.lfmf.MonitorHistoryBean;
import com.telvonia.locallife.R;

import java.util.List;

public class SmartDetectionAdapter extends BaseAdapter {
    private Context context;
    private List<MonitorHistoryBean> list;
    private ViewHoloder holoder;

    public SmartDetectionAdapter(Context context,List<MonitorHistoryBean> list) {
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
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            holoder = new ViewHoloder();
            // Inflating with a null parent means the layout's root parameters are not taken from
            // the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.slv_smart_detection_item,null);
            holoder.viewUp = (View) convertView.findViewById(R.id.view_smart_detection_item_up);
            holoder.viewDown = (View) convertView.findViewById(R.id.view_smart_detection_item_down);
            holoder.tvDate = (TextView) convertView.findViewById(R.id.tv_smart_detection_item_date);
            holoder.tvContent = (TextView) convertView.findViewById(R.id.tv_smart_detection_item_content);
            holoder.ivAudio = (ImageView) convertView.findViewById(R.id.iv_smart_detection_item_audio);
            holoder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_smart_detection_item_status);
            convertView.setTag(holoder);
        }else{
            // A recycled row brings back the holder it stored, so no findViewById lookups repeat.
            holoder = (ViewHoloder) convertView.getTag();
        }

        // The upper line is INVISIBLE rather than GONE on the first row, so it keeps its space and
        // the dots stay aligned. The lower line is removed on the last row, so the timeline ends
        // at the last dot.
        holoder.viewUp.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        // The size check is already covered by the last-position test, since a one-item list has
        // position 0 as its last.
        if( list.size() == 1 || position == list.size()-1){
            holoder.viewDown.setVisibility(View.GONE);
        }else {
            holoder.viewDown.setVisibility(View.VISIBLE);
        }
        // Keeps everything after the first '-', so "A-B-C" becomes "B-C". A time with no '-' gives
        // indexOf -1, the start index becomes 0, and the whole string is kept.
        String date = list.get(position).monitorTime != null ?
                list.get(position).monitorTime.substring(list.get(position).monitorTime.indexOf("-")+1,list.get(position).monitorTime.length()) : "";
        holoder.tvDate.setText(date);
        String content = "";
        if(list.get(position).monitorType != null){
            // Types "1" to "4" each pick a text and an icon. Any other value, or null, leaves the
            // text empty and does not set ivStatus, so the icon shown is whatever the view held
            // before.
            switch (list.get(position).monitorType){
                case "1":
                    content = context.getResources().getString(R.string.take_photo_after);
                    holoder.ivStatus.setImageResource(R.drawable.smart_detection_man);
                    break;
                case "2":
                    content = context.getResources().getString(R.string.take_photo_unlock);
                    holoder.ivStatus.setImageResource(R.drawable.ic_photo_open_lock);
                    break;
                case "3":
                    content = context.getResources().getString(R.string.take_photo_doorbell);
                    holoder.ivStatus.setImageResource(R.drawable.ic_photo_doorbell);
                    break;
                case "4":
                    content = context.getResources().getString(R.string.take_photo_update_wifi);
                    holoder.ivStatus.setImageResource(R.drawable.ic_photo_set_wifi);
                    break;
            }
        }
        holoder.tvContent.setText(content);
        if(!TextUtils.isEmpty(list.get(position).monitorPhoto)){
            // A load that fails shows ic_history_default in place of the photo.
            Glide.with(parent.getContext()).load(list.get(position).monitorPhoto)
                    .error(R.drawable.ic_history_default)
                    .into(holoder.ivAudio);
        }else{
            // No photo: clear any pending or shown image of a recycled row.
            Glide.with(parent.getContext()).clear(holoder.ivAudio);
        }
        return convertView;
    }

    class ViewHoloder{
        private View viewUp;
        private View viewDown;
        private TextView tvDate;
        private TextView tvContent;
        private ImageView ivAudio;
        private ImageView ivStatus;
    }
}
