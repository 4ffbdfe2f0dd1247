/*
 * Callback receiving the bean returned by the article detail request.
 */
package com.telvonia.locallife.api.home.article;

import com.example.networklibrary.network.api.bean.home.ArticleDetailBean;

public interface IArtDetailListener {
    void showArticleDetail(ArticleDetailBean bean);
}
