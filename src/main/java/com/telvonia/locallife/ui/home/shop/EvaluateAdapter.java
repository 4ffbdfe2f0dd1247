/*
 * Renders one comment per row: avatar, name, date, content, a star row, an optional photo grid and
 * a nested list of replies. Each bind builds fresh adapters for the star, photo and reply lists. A
 * tap on a reply button in the nested list is passed to onReplyListener with this comment's row
 * position, so the new reply goes under the comment rather than under the tapped reply.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.CommentBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.AddNewPhotoAdapter;
import com.telvonia.locallife.utils.CommonUtils;
import com.telvonia.locallife.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * The host sets this through setOnReplyListener. The reply click handler calls it directly, so
     * it must be set before any reply button can be tapped.
     */
    onReplyListener mOnReplyListener;

    public EvaluateAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    public void setOnReplyListener(onReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getPhoto()).into(circleImageView);
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_time,CommonUtils.parseTimeWithoutHour(item.getCreateTime()));
        helper.setText(R.id.tv_content,item.getComment());
        RecyclerView rclStar = helper.getView(R.id.rcl_star);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclStar.setLayoutManager(linearLayoutManager);
        List<String> stars = new ArrayList<>();
        stars.clear();
        // commentStar must hold an integer, since Integer.parseInt throws NumberFormatException
        // otherwise. That many empty strings are created so that StarAdapter draws one star per
        // item: "4" gives four stars, and 0 or less gives none.
        for (int i = 0 ;i<Integer.parseInt(item.getCommentStar());i++) {
            stars.add("");
        }
        StarAdapter starAdapter = new StarAdapter(R.layout.item_star,stars);
        starAdapter.bindToRecyclerView(rclStar);


        //Photo
        RecyclerView rclPhoto = helper.getView(R.id.rcl_photo);
        // A row with no images hides the grid; otherwise the image URLs are copied in order into a
        // four-column grid.
        if (item.getImageList().size() !=0) {
            rclPhoto.setVisibility(View.VISIBLE);
            rclPhoto.setLayoutManager(new GridLayoutManager(mContext,4));
            List<String> photos = new ArrayList<>();
            photos.clear();
            for (int i = 0; i <item.getImageList().size(); i++) {
                photos.add(item.getImageList().get(i).getImageUrl());
            }
            AddNewPhotoAdapter addNewPhotoAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto,photos);
            addNewPhotoAdapter.setFlag(2);
            addNewPhotoAdapter.bindToRecyclerView(rclPhoto);
        }else {
            rclPhoto.setVisibility(View.GONE);
        }

        //reply
        RecyclerView mReplyRecycler = helper.getView(R.id.rcl_reply);
        mReplyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<CommentBean.CommentVosBean> replys = new ArrayList<>();
        replys.clear();
        // The replies are copied into a new list; CommentReplyAdapter then makes its own copy,
        // which it uses to find the last row.
        replys.addAll(item.getCommentVos());
        CommentReplyAdapter replyAdapter = new CommentReplyAdapter(R.layout.item_comment_reply,replys);
        replyAdapter.bindToRecyclerView(mReplyRecycler);
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position, the index of the tapped reply, is not used; the outer row's adapter
                // position is reported instead.
                mOnReplyListener.onReply(helper.getAdapterPosition());
            }
        });

    }

    public interface onReplyListener {
        void onReply(int pos);
    }
}
