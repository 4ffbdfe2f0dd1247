/*
 * Public string fields for a response payload; any field not set stays null.
 */
package com.example.networklibrary.network.response;

public class CommonEmptyData {
    public String status;

    public String mId;

    public String path;
    public String orderStr;

    public String iotPlatformId;

    public String commandId;


}
