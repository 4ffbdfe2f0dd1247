/*
 * Callback receiving the list of beans returned by the article list request.
 */
package com.telvonia.locallife.api.home.article;

import com.example.networklibrary.network.api.bean.home.ArticleListBean;

import java.util.List;

public interface IArticleListListener {
    void articleListListener(List<ArticleListBean> list);
}
