/*
 * One merchant list entry. Every field, including discount and juli, is text, so nothing here is
 * parsed as a number. FollowShopBean reuses this shape unchanged.
 */
package com.example.networklibrary.network.api.bean.home;

public class ShopListBean {

    private String lifeId;
    private String icon;
    private String name;
    private String address;
    private String juli;
    private String discount;

    public String getLifeId() {
        return lifeId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getJuli() {
        return juli;
    }

    public String getDiscount() {
        return discount;
    }
}
