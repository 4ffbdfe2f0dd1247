package com.example.networklibrary.network.api.bean.me.Vip;

import com.example.networklibrary.network.api.bean.home.ShopListBean;

/**
 * A followed merchant, in the shape of the merchant list entry.
 */
public class FollowShopBean extends ShopListBean {
}
