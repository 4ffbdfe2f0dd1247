/*
 * Binds each community property entry to a row showing its picture and name. The picture is loaded
 * with Glide from getPicId(); the adapter sets no click handling of its own.
 */
package com.telvonia.locallife.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.home.CommunityPropertyBean;
import com.telvonia.locallife.R;

import java.util.List;

public class CommunityPropertyAdapter extends BaseQuickAdapter<CommunityPropertyBean,BaseViewHolder> {

    public CommunityPropertyAdapter(int layoutResId, @Nullable List<CommunityPropertyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPropertyBean item) {
        ImageView imageView = helper.getView(R.id.iv_commounity);
        // No placeholder or error drawable is configured, so Glide's defaults apply when the load
        // fails.
        Glide.with(mContext).load(item.getPicId()).into(imageView);
        helper.setText(R.id.tv_community_name,item.getName());
    }

}
