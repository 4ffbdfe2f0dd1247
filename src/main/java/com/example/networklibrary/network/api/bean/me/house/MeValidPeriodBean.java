/*
 * Holds two ids and a start and end date, all as primitive longs.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeValidPeriodBean {
    public long memberId;
    public long userMemberId;
    public long startDate;
    public long endDate;
}
