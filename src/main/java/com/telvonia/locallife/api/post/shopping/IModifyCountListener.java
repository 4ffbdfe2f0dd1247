package com.telvonia.locallife.api.post.shopping;

import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;

/**
 * 修改购物车数量结果回调
 */
public interface IModifyCountListener {
    /**
     * 修改购物车数量结果回调
     */
    void showModifyResult(ShoppingCartModifyResultBean bean);
}
