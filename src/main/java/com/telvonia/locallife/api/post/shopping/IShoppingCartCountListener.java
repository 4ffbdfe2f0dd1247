package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.home.ShoppingcartCountBean;

/**
 * 查询购物车数量结果回调
 */
public interface IShoppingCartCountListener {
    /**
     * 查询购物车数量结果回调
     */
    void showShoppingCartCount(ShoppingcartCountBean bean);
}
