/*
 * Receives the grid list from LFShopApi.queryShopGrid after it goes through Api.data.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.ShopGridBean;

import java.util.List;

public interface IShopGridListener {
    void showGridList(List<ShopGridBean> grids);
}
