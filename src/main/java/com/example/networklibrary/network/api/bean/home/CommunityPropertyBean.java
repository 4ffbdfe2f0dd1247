package com.example.networklibrary.network.api.bean.home;

/**
 * A local menu entry of the community property screen: an icon resource and its name.
 */
public class CommunityPropertyBean {

    private int picId;
    private String name;

    public CommunityPropertyBean(int picId, String name) {
        this.picId = picId;
        this.name = name;
    }

    public int getPicId() {
        return picId;
    }

    public String getName() {
        return name;
    }
}
