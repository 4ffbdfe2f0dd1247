/*
 * Holds one comment picture url, readable through its getter.
 */
package com.example.networklibrary.network.api.bean.shop;

public class CommentPicBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
