/*
 * Groups a spelling key with the list of cities filed under it.
 */
package com.example.networklibrary.network.api.bean.community.city;

import java.util.List;

public class CityBean {
    public String spell;
    public List<CityListBean> cityList;
}
