/*
 * Gets the whole Response wrapper from LFShopApi.followShop, typed only as Object.
 */
package com.telvonia.locallife.api.home.shop;

public interface IShopFollowListener {
    void showFollowResult(Object o);
}
