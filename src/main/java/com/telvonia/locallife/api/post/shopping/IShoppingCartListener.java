/*
 * Callback that receives a shopping cart; ShoppingApi passes null to it when its cart request
 * fails.
 */
package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;

public interface IShoppingCartListener {
    /**
     * 购物车回调
     */
    void getShoppingCart(ShoppingCartBean bean);
}
