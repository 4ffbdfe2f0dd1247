/*
 * Fills each row of a message type's list with its title, send time and content. It also shows the
 * view_unread marker for messages not yet read.
 */
package com.telvonia.locallife.ui.home.message;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.message.MessageTypeItemBean;
import com.telvonia.locallife.R;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageTypeItemBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, @Nullable List<MessageTypeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeItemBean item) {
        helper.setText(R.id.tv_title,item.getMessageTitle());
        helper.setText(R.id.tv_time,item.getSendCreateTime());
        helper.setText(R.id.tv_content,item.getMessageContent());
        View view = helper.getView(R.id.view_unread);
        // Only isRead 0 shows the marker, and 1 or any other value hides it. Both branches set
        // visibility because recycled rows keep their previous visibility.
        if (item.getIsRead() == 0){//未读
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
