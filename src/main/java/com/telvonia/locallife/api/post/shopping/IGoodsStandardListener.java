package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;

/**
 * 商品规格回调
 */
public interface IGoodsStandardListener {
    /**
     * 商品规格回调
     */
    void goodsStandardListener(GoodsDetailsBean bean);
}
