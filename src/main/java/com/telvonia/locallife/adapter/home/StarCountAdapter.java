/*
 * Displays a row of star images. Each list element is an Integer passed straight to Glide, which
 * treats it as a drawable resource ID.
 */
package com.telvonia.locallife.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonia.locallife.R;

import java.util.List;

public class StarCountAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public StarCountAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView imageView = helper.getView(R.id.iv_star);
        // The list length sets how many stars appear; for example, a list of three resource IDs
        // shows three images.
        Glide.with(mContext).load(item).into(imageView);

    }
}
