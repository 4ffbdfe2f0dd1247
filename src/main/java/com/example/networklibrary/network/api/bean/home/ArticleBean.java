package com.example.networklibrary.network.api.bean.home;

/**
 * articleId is a primitive long, so it reads 0 when unset.
 */
public class ArticleBean {


    /**
     * articleId : 0
     * content : 内容
     * picture : 图片
     * title : 这是标题
     */

    public long articleId;
    public String content;
    public String picture;
    public String title;
}
