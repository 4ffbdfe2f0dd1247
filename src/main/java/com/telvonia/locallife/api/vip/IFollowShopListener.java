/*
 * Callback through which VipApi's queryFollowShop hands over the followed-shop list after
 * Api.data.
 */
package com.telvonia.locallife.api.vip;

import com.example.networklibrary.network.api.bean.me.Vip.FollowShopBean;

import java.util.List;

public interface IFollowShopListener {
    void showFollowShopList(List<FollowShopBean> result);
}
