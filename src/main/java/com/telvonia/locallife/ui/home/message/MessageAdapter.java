/*
 * Fills each message-type row. Glide loads the logo into iv_icon, three text fields come from the
 * item, and an unread badge shows the not-read count.
 */
package com.telvonia.locallife.ui.home.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.message.MessageTypeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.view.CircleImageView;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getLogoUrl()).into(circleImageView);
        helper.setText(R.id.tv_title,item.getMessageTypeText());
        helper.setText(R.id.tv_content,item.getMessageContent());
        helper.setText(R.id.tv_time, item.getSendCreateTime());
        TextView tvUnRead = helper.getView(R.id.tv_message_unread);
        // The badge is hidden when the count's string form is empty or the count is 0, so a type
        // with nothing unread shows no badge.
        if (TextUtils.isEmpty(String.valueOf(item.getNotReadAmount()))
                || item.getNotReadAmount() == 0) {
            tvUnRead.setVisibility(View.GONE);
        } else {
            tvUnRead.setVisibility(View.VISIBLE);
            // The background depends on the number of digits. A count of 7 has length 1 and gets
            // bg_message_unread, while 12 or 105 get bg_message_unread_more.
            if (String.valueOf(item.getNotReadAmount()).length() == 1) {
                tvUnRead.setBackgroundResource(R.drawable.bg_message_unread);
            } else {
                tvUnRead.setBackgroundResource(R.drawable.bg_message_unread_more);
            }
            tvUnRead.setText(String.valueOf(item.getNotReadAmount()));
        }
    }
}
