/*
 * Binds each article bean into a recycled list row. Glide loads the picture into the rounded image
 * view, and the title and content go into text views. A tap on the row container is passed, with
 * the bean and its position, to the click listener held by the MyCommonAdapter base class, but
 * only when one has been set.
 */
package com.telvonia.locallife.adapter.home.article;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.ArticleListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ArticleListAdapter extends MyCommonAdapter<ArticleListBean> {

    public ArticleListAdapter(Context context, int layoutId, List<ArticleListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ArticleListBean articleListBean, int position) {
        // A null picture URL hits fallback and a failed load hits error; both show the same
        // default article icon.
        Glide.with(mContext).load(articleListBean.picture)
                .fallback(R.drawable.icon_home_article_def)
                .error(R.drawable.icon_home_article_def)
                .into((RoundImageView)holder.getView(R.id.adapter_article_list_item_iv));
        holder.setText(R.id.adapter_article_list_item_title,articleListBean.title);
        holder.setText(R.id.adapter_article_list_item_content,articleListBean.content);
        holder.setOnClickListener(R.id.adapter_article_list_ly, view -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(articleListBean, position);
            }
        });
    }
}
