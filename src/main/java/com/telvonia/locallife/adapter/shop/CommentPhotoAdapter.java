/*
 * Shows each comment picture bean as an image loaded by Glide from its image URL;
 * ShopCommentAdapter creates one of these for each comment's four-column photo grid.
 */
package com.telvonia.locallife.adapter.shop;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.CommentPicBean;
import com.telvonia.locallife.R;

import java.util.List;

public class CommentPhotoAdapter extends BaseQuickAdapter<CommentPicBean, BaseViewHolder> {
    public CommentPhotoAdapter(int layoutResId, @Nullable List<CommentPicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPicBean item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // Glide ties the request to mContext and puts the loaded image into iv_photo.
        Glide.with(mContext).load(item.getImageUrl()).into(iv_photo);
    }
}
