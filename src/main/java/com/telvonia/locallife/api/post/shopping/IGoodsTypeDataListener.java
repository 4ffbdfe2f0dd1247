/*
 * Callback that receives the list of goods ShoppingApi fetches for one category code.
 */
package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;

import java.util.List;

public interface IGoodsTypeDataListener {
    /**
     * 商品分类详情回调
     */
    void goodsTypeDetailsListener(List<GoodsDetailsBean> list);
}
