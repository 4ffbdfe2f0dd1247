/*
 * Binds each owner feedback entry to a row showing its main picture, a status badge image, the
 * feedback text and its creation time.
 */
package com.telvonia.locallife.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.home.CommunityPropertyFeedBackBean;
import com.telvonia.locallife.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class OwerFeedBackAdapter extends BaseQuickAdapter<CommunityPropertyFeedBackBean, BaseViewHolder> {

    public OwerFeedBackAdapter(int layoutResId, @Nullable List<CommunityPropertyFeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPropertyFeedBackBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);

        Glide.with(mContext).load(item.getMainPic()).into(imageView);
        ImageView status = helper.getView(R.id.iv_status);
        // Built on every bind, so no formatter instance is shared between rows; it renders year,
        // month, day and 24-hour hour:minute.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");


        // Status 1 shows the "handling" badge and status 2 the "handled" badge; other values clear
        // the badge.
        switch (item.getStatus()) {

            case 1:
                Glide.with(mContext).load(R.drawable.handleing).into(status);
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.handled).into(status);
                break;
            default:
                // Clearing also cancels any pending load into the badge view, so a recycled row
                // cannot later receive a badge meant for an earlier item.
                Glide.with(mContext).clear(status);
                break;
        }

        helper.setText(R.id.tv_feedback_content, item.getBackDesc());
        // DateFormat.format accepts either a Date or a Number, the latter read as epoch
        // milliseconds.
        helper.setText(R.id.tv_feedback_time, format.format(item.getCreateDate()));

    }
}
