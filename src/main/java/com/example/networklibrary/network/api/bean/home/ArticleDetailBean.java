package com.example.networklibrary.network.api.bean.home;

public class ArticleDetailBean {


    /**
     * content : 内容
     * source : 文章来源
     * title : 这是标题
     * author : 作者
     * createDate : 1534136847000
     * picture:"图片"
     */

    public String content;
    public String source;
    public String title;
    public String author;
    public long createDate;
    public String picture;
    /**
     * type and readNum are strings here, but ints in ArticleListBean.
     */
    public String type;//type 文章:1  视频；2
    public String readNum;
}
