/*
 * Callback through which ShoppingApi delivers the list of goods categories for a community.
 */
package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.post.goods.GoodsType;

import java.util.List;

public interface IGoodsTypeListener {
    /**
     * 商品分类列表回调
     */
    void goodsTypeListListener(List<GoodsType> list);
}
