/*
 * Receives each piece of the home screen from HomeApi, with one method per request, each called on
 * its own as its response arrives.
 */
package com.telvonia.locallife.api.home;

import com.example.networklibrary.network.api.bean.home.ArticleBean;
import com.example.networklibrary.network.api.bean.home.BannerBean;
import com.example.networklibrary.network.api.bean.home.DetectBean;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.home.NoticeBean;

import java.util.List;

/**
 * Description : 首页出现的数据监听
 */
public interface IHomeDataListener {
    void bannerDataListener(List<BannerBean> mStickyList);

    /**
     * Can receive null, because HomeApi passes this data without Api.dataBean; the list methods
     * get an empty list instead.
     */
    void detectDataListener(DetectBean mStickyList);

    void listListener(List<MoreBtBean> mStickyList);

    void noticeListener(List<NoticeBean> mStickyList);

    void articleListener(List<ArticleBean> mStickyList);

    void integralListener(List<IntegralGoodsHomeBean> mStickyList);
}
