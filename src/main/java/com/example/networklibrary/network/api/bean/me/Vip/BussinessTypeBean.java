/*
 * One merchant type with an id, a name and an int isOpen flag; ShopGridBean extends it with an
 * icon.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

public class BussinessTypeBean {

    private String showId;
    private String name;
    private int isOpen;

    public String getShowId() {
        return showId;
    }

    public String getName() {
        return name;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
