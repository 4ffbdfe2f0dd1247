package com.example.networklibrary.network.api.bean.me.Vip;

import com.example.networklibrary.network.response.Response;

/**
 * The plain envelope of the cancel calls; data is the server's result value as text (1 reads "1").
 */
public class CancleFollowShopResultBean extends Response<String> {
}
