/*
 * Pairs monitorDate and photo strings with an int photoNum.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class EverydayPhotoBean {
    public String monitorDate;
    public String photo;
    public int photoNum;
}
