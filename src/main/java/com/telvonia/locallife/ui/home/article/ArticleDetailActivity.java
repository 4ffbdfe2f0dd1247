/*
 * Reads the article id from the intent, asks ArticleApi for that article, and fills the title,
 * info line, HTML content and picture in the callback.
 */
package com.telvonia.locallife.ui.home.article;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.article.ArticleApi;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows one article, loaded by the id passed in the "articleId" extra.
 */
public class ArticleDetailActivity extends BaseActivity {

    private long mArticleId;

    @Override
    public int getLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives id 0, which is still sent in the request.
        mArticleId = intent.getLongExtra("articleId", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_article_detail_title);
        TextView tvInfo = findViewById(R.id.tv_article_detail_info);
        TextView tvContent = findViewById(R.id.tv_article_detail_content);
        ImageView ivPicture = findViewById(R.id.iv_article_detail);
        findViewById(R.id.ry_article_back).setOnClickListener(v -> finish());
        // The views are local and captured by the callback, so they are filled only when the
        // response arrives.
        ArticleApi.getInstance().setApiData(ArticleDetailActivity.this, mArticleId).articleDetailListener(bean -> {
            tvTitle.setText(bean.title);
            // createDate is used as epoch milliseconds; with an author set and a null source, the
            // line reads the author, two spaces, then the date.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // Author and source are optional; an absent one is left out.
            tvInfo.setText((bean.author == null ? "" : bean.author + "  ")
                    + (bean.source == null ? "" : bean.source + "  ")
                    + sdf.format(new Date(bean.createDate)));
            // The content is HTML, as for notices.
            tvContent.setText(Html.fromHtml(bean.content));
            // mContext is this activity, set before initData, so Glide ties the load to its
            // lifecycle.
            Glide.with(mContext).load(bean.picture).into(ivPicture);
        });
    }
}
