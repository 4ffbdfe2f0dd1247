/*
 * Detail of one merchant project: its name, both prices as text, a logo, a details text and a list
 * of image urls.
 */
package com.example.networklibrary.network.api.bean.shop;

import java.util.List;

/**
 * isAbout 1 means the project can be booked.
 */
public class ShopProjectDeatilBean {

    private String projectName;
    private String originalPrice;
    private String presentPrice;
    private String homeLogo;
    private String details;
    /**
     * Plain url strings here, unlike the CommentPicBean wrappers used for comment pictures.
     */
    private List<String> imageList;
    private int isAbout;

    public String getProjectName() {
        return projectName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getDetails() {
        return details;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIsAbout() {
        return isAbout;
    }
}
