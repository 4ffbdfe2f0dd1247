/*
 * Receives the shop lists from LFShopApi's queryFirst and queryShopTypeList requests.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.home.ShopListBean;

import java.util.List;

public interface ILFShopListListener {
    void showGridList(List<ShopListBean> shopList);
}
