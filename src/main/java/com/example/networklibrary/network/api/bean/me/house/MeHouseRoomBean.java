/*
 * Holds a room's id with its room, unit, building, region and community names as text.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeHouseRoomBean {
    public String roomNumber;
    public String unitNumber;
    public String communityName;
    public long roomId;
    public String buildingNumber;
    public String regionTypeName;
}
