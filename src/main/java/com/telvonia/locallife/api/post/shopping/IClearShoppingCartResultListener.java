package com.telvonia.locallife.api.post.shopping;

/**
 * 删空购物车结果回调
 */
public interface IClearShoppingCartResultListener {
    /**
     * 删空购物车结果回调
     */
    void showClearResult(Object o);
}
