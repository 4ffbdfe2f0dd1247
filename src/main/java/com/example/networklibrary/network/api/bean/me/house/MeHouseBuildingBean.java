/*
 * Pairs a long buildingId with its buildingNumber string.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeHouseBuildingBean {
    public long buildingId;
    public String buildingNumber;
}
