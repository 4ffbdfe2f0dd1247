/*
 * Shows image URIs loaded with Glide, each with a delete icon whose taps reach the host through
 * BaseQuickAdapter's child-click listener. The flag field decides whether the delete icons are
 * hidden.
 */
package com.telvonia.locallife.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonia.locallife.R;

import java.util.List;

public class AddNewPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddNewPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * 1 表示可以删除  2表示不可删除
     */
    public int flag = 1;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, String uri) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        Glide.with(mContext).load(uri).into(iv);
        iv.setVisibility(View.VISIBLE);
        // Registers iv_delete for child clicks, so the host handles removal using the reported
        // position.
        helper.addOnClickListener(R.id.iv_delete);
        // Only flag 2 changes the delete icon; with flag 1 it keeps the visibility set in the
        // layout.
        if (flag == 2){
            iv_delete.setVisibility(View.GONE);
        }
    }
}
