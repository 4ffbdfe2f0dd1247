/*
 * Gets the project detail from LFShopApi, and only when the reply carries data.
 */
package com.telvonia.locallife.api.home.shop;

import com.example.networklibrary.network.api.bean.shop.ShopProjectDeatilBean;

public interface IShopProjectDetailListener {
    void showDeatil(ShopProjectDeatilBean shopProjectDeatilBean);
}
