package com.telvonia.locallife.ui.me.vip.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.me.Vip.BookServiceBean;
import com.telvonia.locallife.R;

import java.util.List;

/**
 * One booked shop service: shop picture, name and address, the service booked and its time, and
 * the cancel button (reported through the item child click listener).
 */
public class MyBookServiceAdapter extends BaseQuickAdapter<BookServiceBean, BaseViewHolder> {
    public MyBookServiceAdapter(int layoutResId, @Nullable List<BookServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookServiceBean item) {
        ImageView imageView = helper.getView(R.id.iv_shop);
        Glide.with(mContext).load(item.getIcon()).into(imageView);
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_shop_address, item.getAddress());
        helper.setText(R.id.tv_project_name, item.getProjectName());
        helper.setText(R.id.tv_book_time, item.getAboutDetailsTime());
        helper.addOnClickListener(R.id.tv_canclebook);
    }
}
