/*
 * Interface through which UsedApi's getUsedGoodsList hands over the used-goods list it fetched,
 * after passing it through Api.data.
 */
package com.telvonia.locallife.api.post.used;

import com.example.networklibrary.network.api.bean.post.used.UsedGoodsTypeListBean;

import java.util.List;

/**
 * 二手类通知
 */
public interface IUsedGoodsTypeDataListener {
    void usedGoodsTypeDetailsListener(List<UsedGoodsTypeListBean> mUsedGoodsTypeListBeans);
}
