/*
 * Lists feedback comments with their creation time and text. Comments whose assess type is "2" get
 * a property-reply prefix and show a tv_reply view, whose clicks go to the adapter's child-click
 * listener.
 */
package com.telvonia.locallife.adapter.home;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.home.FeedBackDeatilBean;
import com.telvonia.locallife.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommunityCommentAdapter extends BaseQuickAdapter<FeedBackDeatilBean.UserBackCommentVosBean, BaseViewHolder> {

    public CommunityCommentAdapter(int layoutResId, @Nullable List<FeedBackDeatilBean.UserBackCommentVosBean> data) {
        super(layoutResId, data);
    }

    /**
     * One formatter is shared by all rows of this adapter and renders year, month, day and 24-hour
     * hour:minute with Chinese date markers.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDeatilBean.UserBackCommentVosBean item) {
        helper.setText(R.id.tv_time,format.format(item.getCreateDate()));
        // Any assess type other than "2" renders as a plain comment with tv_reply hidden, which
        // resets recycled rows.
        if (item.getAssessType().equals("2")){
            helper.setText(R.id.tv_content,"物业回复:"+item.getAssessDesc());
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tv_content,item.getAssessDesc());
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);

        }
        // Registered on every row, but the view is only visible, and so tappable, for reply-type
        // comments.
        helper.addOnClickListener(R.id.tv_reply);
    }


}
