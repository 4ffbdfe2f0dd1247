/*
 * Shows scanned Wi-Fi networks in a ListView. getView reuses recycled rows through the holder
 * stored in each row's tag, or inflates a new row and builds that holder. The signal level picks a
 * bar icon. A network seen as 5 GHz, by frequency or by name, gets a visible prompt, a narrower
 * name and a different text color. The holder field is only scratch space that each call
 * overwrites.
 */
package com.telvonia.locallife.adapter.lfmf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.videolibra.video.camera.bean.WifiBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.utils.WifiUtil;

import java.util.List;

public class WifiAdapter extends BaseAdapter {
    private Context context;
    private List<WifiBean> mList;
    private ViewHolder holder;

    public WifiAdapter(Context context, List<WifiBean> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout's root parameters are not taken from
            // the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_wifi_item, null);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_wifi_item_icon);
            holder.tvWifiName = (TextView) convertView.findViewById(R.id.tv_wifi_item_name);
            holder.tvWifiPrompt = (TextView) convertView.findViewById(R.id.tv_wifi_item_prompt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Treats the level as signal strength in dBm and buckets it into bars. 0 to -50 gives four
        // bars, down to -70 three, down to -80 two, and down to -100 one. For example, -65 falls
        // in the second branch and gives three bars. Values above 0 or below -100 also fall back
        // to one bar.
        int level = mList.get(position).wifiLevel;
        if (level <= 0 && level >= -50) {

            holder.ivIcon.setImageResource(R.drawable.ic_wifi_signal_4_dark);
        } else if (level < -50 && level >= -70) {

            holder.ivIcon.setImageResource(R.drawable.ic_wifi_signal_3_dark);
        } else if (level < -70 && level >= -80) {

            holder.ivIcon.setImageResource(R.drawable.ic_wifi_signal_2_dark);
        } else if (level < -80 && level >= -100) {
            holder.ivIcon.setImageResource(R.drawable.ic_wifi_signal_1_dark);
        } else {
            holder.ivIcon.setImageResource(R.drawable.ic_wifi_signal_1_dark);
        }
        boolean is24GHz = WifiUtil.is24GHz(mList.get(position).getFrequency());
        // The name test also flags a network whose SSID contains "5G", such as "Home_5G", even
        // when WifiUtil.is5GHz returns false for its frequency.
        if (WifiUtil.is5GHz(mList.get(position).getFrequency()) || mList.get(position).wifiName.contains("5G")) {
            holder.tvWifiPrompt.setVisibility(View.VISIBLE);
            // Narrows the name to the x200 dimension so the prompt has room beside it. The other
            // branch widens it back to x500 and restores the title color, because recycled rows
            // keep the last values set.
            holder.tvWifiName.setMaxWidth((int) context.getResources().getDimension(R.dimen.x200));
            holder.tvWifiName.setTextColor(context.getResources().getColor(R.color.primary_font_fair));
            holder.tvWifiName.setText(mList.get(position).wifiName);
        } else {
            holder.tvWifiPrompt.setVisibility(View.GONE);
            holder.tvWifiName.setMaxWidth((int) context.getResources().getDimension(R.dimen.x500));
            holder.tvWifiName.setTextColor(context.getResources().getColor(R.color.primary_font_title));
            holder.tvWifiName.setText(mList.get(position).wifiName);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView ivIcon;
        private TextView tvWifiName;
        private TextView tvWifiPrompt;
    }
}
