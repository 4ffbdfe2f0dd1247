/*
 * Binds each article to a row with a rounded picture, title and content text. Taps on the row
 * container are sent to the inherited item callback with the bean and its position.
 */
package com.telvonia.locallife.adapter.home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.ArticleBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ArticleAdapter extends MyCommonAdapter<ArticleBean> {

    public ArticleAdapter(Context context, int layoutId, List<ArticleBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, ArticleBean bean, int position) {
        // A null picture URL and a failed download both fall back to the default article drawable,
        // so the image slot is never blank for those cases.
        Glide.with(mContext).load(bean.picture).fallback(R.drawable.icon_home_article_def).
                error(R.drawable.icon_home_article_def).into((RoundImageView) holder.getView(R.id.adapter_home_article_item_iv));
        holder.setText(R.id.adapter_home_article_item_title,bean.title);
        holder.setText(R.id.adapter_home_article_item_content,bean.content);
        holder.setOnClickListener(R.id.adapter_article_ly, view -> {
            // With no callback registered, taps do nothing.
            if (mOnclickListener != null){
                mOnclickListener.adapterItemOnclickListener(bean,position);
            }
        });
    }
}
