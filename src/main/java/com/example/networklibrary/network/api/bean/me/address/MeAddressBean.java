/*
 * Holds one address entry with ids, contact, community and district fields. isAvailable, isDefault
 * and ifShow are ints rather than booleans, so their meaning rests on integer values.
 */
package com.example.networklibrary.network.api.bean.me.address;

public class MeAddressBean {
    public long addressId;
    public String communityName;
    public String mobile;
    public String address;
    public String name;
    public String fullAddress;
    public int isAvailable;
    public int isDefault;
    public String districtCode;
    public String districtName;
    public long communityId;
    public int ifShow;
}
