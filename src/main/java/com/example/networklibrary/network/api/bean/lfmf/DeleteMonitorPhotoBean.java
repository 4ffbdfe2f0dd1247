/*
 * Holds a single idList value, stored as one String rather than as a list.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class DeleteMonitorPhotoBean {
    public String idList;
}
