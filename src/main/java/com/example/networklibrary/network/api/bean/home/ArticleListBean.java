package com.example.networklibrary.network.api.bean.home;

public class ArticleListBean {

    /**
     * title : 这是标题
     * articleId : 0
     * createDate : 1534136597000
     * type : 0
     * picture : 图片
     * readNum : 0
     * content : 内容
     */

    public String title;
    public long articleId;
    public long createDate;
    /**
     * type is an int here; ArticleDetailBean declares it as a string.
     */
    public int type;
    public String picture;
    public int readNum;
    public String content;
}
