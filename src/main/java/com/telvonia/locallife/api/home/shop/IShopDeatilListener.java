/*
 * Receives the shop detail data from LFShopApi.queryShopDeatil, passed on without checks.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;

public interface IShopDeatilListener {
    void showShopDetail(ShopDeatlBean shopDeatlBean);
}
