/*
 * Pairs an int regionType with its regionTypeName text.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeHouseRegionBean {
    public String regionTypeName;
    public int regionType;
}
