/*
 * Binds shop comment beans into rows with an avatar, a read-only star rating, the author name or
 * an anonymous label, the creation time, the comment text and a four-column photo grid. On each
 * bind the grid gets a new CommentPhotoAdapter built from a copy of the comment's image list. When
 * that list is null, the grid's adapter is cleared instead.
 */
package com.telvonia.locallife.adapter.shop;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.CommentPicBean;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.view.CircleImageView;
import com.telvonia.locallife.view.RatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopDeatlBean.BusinessCommentVoListBean, BaseViewHolder> {
    public ShopCommentAdapter(int layoutResId, @Nullable List<ShopDeatlBean.BusinessCommentVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeatlBean.BusinessCommentVoListBean item) {
        // The creation time is shown as a date with 24-hour hours and minutes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        CircleImageView iv_ar = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getPhoto()).into(iv_ar);
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The comment star goes through Float.valueOf so that the bar receives a float.
        ratingBar.setStar(Float.valueOf(item.getCommentStar()));
        // Clicks are turned off, so the stars only display the rating.
        ratingBar.setClickable(false);
        // An anonymous flag of 1 replaces the user name with a fixed label; any other value shows
        // getUserName.
        if (item.getIsAnonymous() == 1) {
            helper.setText(R.id.tv_name,"匿名用户");
        }else {
            helper.setText(R.id.tv_name,item.getUserName());
        }
        helper.setText(R.id.tv_time,simpleDateFormat.format(item.getCreateTime()));
        helper.setText(R.id.tv_content,item.getComment());

        RecyclerView recyclerView = helper.getView(R.id.rcl_photo);
        // Photos are laid out four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<CommentPicBean> list = new ArrayList<CommentPicBean>();
        list.clear();
        // A null image list removes any earlier photo adapter and ends the bind. An empty list
        // still attaches one with no cells.
        if (item.getImageList()!=null){
            list.addAll(item.getImageList());
        }else {
            recyclerView.setAdapter(null);
            return;
        }

        // bindToRecyclerView attaches the photo adapter to this row's grid and replaces whatever
        // adapter a recycled row held.
        CommentPhotoAdapter mPhotoAdapter = new CommentPhotoAdapter(R.layout.item_comment_photo,list);
        mPhotoAdapter.bindToRecyclerView(recyclerView);
    }

}
