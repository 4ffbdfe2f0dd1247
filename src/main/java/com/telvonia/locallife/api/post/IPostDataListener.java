/*
 * Callback that receives the four sections of a community home page from PostApi. These are the
 * community home bean, a list of MoreBtBean items, convenience goods and used goods, each through
 * its own method once its request succeeds.
 */
package com.telvonia.locallife.api.post;

import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.post.CommunityPostBean;
import com.example.networklibrary.network.api.bean.post.goods.ConvenientLifeGoodsBean;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsListBean;

import java.util.List;

/**
 * 首页帖子
 */
public interface IPostDataListener {
    void communityHomeListener(CommunityPostBean communityPostBean);
    void listListener(List<MoreBtBean> list);
    void goodsDataListener(List<ConvenientLifeGoodsBean> goodsBeanList);
    void getUsedGoodsList(List<UsedGoodsListBean> usedGoodsListBean);
}
