package com.example.networklibrary.network.api.bean.shop;

import com.example.networklibrary.network.api.bean.me.Vip.BussinessTypeBean;

/**
 * A merchant type of the category grid, with its icon.
 */
public class ShopGridBean extends BussinessTypeBean {

    private String icon;

    public String getIcon() {
        return icon;
    }
}
