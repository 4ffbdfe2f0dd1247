/*
 * Holds six public string fields, set and read directly, with no methods.
 */
package com.example.networklibrary.network.api.bean.shop;

public class InsertAboutBean {
    public String aboutDetailsId;
    public String lifeId;
    public String now;
    public String number;
    public String projectId;
    public String aboutDetailsTime;
}
