/*
 * Builds an empty list in initData, then fetches the community's articles on each resume and
 * replaces the rows with them.
 */
package com.telvonia.locallife.ui.home.article;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.article.ArticleListAdapter;
import com.telvonia.locallife.api.home.article.ArticleApi;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the articles of the community given in the "communityId" extra. Tapping a row opens
 * ArticleDetailActivity.
 */
public class ArticleListActivity extends BaseActivity {

    private ArticleListAdapter mArticleListAdapter;

    private long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives community id 0.
        mCommunityId = intent.getLongExtra("communityId", 0);
        super.getIntentData(intent);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume; the adapter already exists because initData ran in onCreate.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // Each call replaces the rows, so returning from a detail screen reloads them rather than
        // duplicating them.
        ArticleApi.getInstance().setApiData(ArticleListActivity.this, mCommunityId)
                .articleListListener(list -> mArticleListAdapter.clearOldDataAndAddNewData(list));
    }

    @Override
    public void initData() {
        RecyclerView rvArticle = findViewById(R.id.rv_article);
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list; rows appear only when the first fetch from onResume returns.
        mArticleListAdapter = new ArticleListAdapter(mContext, R.layout.adapter_article_list_item, new ArrayList<>());
        // The extra key articleId matches the one ArticleDetailActivity reads.
        mArticleListAdapter.setAdapterItemOnclickListener(
                (data, position, views) -> startActivity(new Intent(ArticleListActivity.this,
                        ArticleDetailActivity.class).putExtra("articleId", data.articleId)));
        rvArticle.setAdapter(mArticleListAdapter);
        findViewById(R.id.ry_article_back).setOnClickListener(v -> finish());
    }
}
