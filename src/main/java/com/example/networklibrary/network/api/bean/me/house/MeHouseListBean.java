/*
 * Describes one house entry. startDate and endDate are Strings here, while MeAddMemberBean holds
 * them as longs.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeHouseListBean {
    public String room;
    public String community;
    public long memberId;
    public long roomId;
    public String startDate;
    public String endDate;
    public int review;
    public int peopleNumber;
    public int memberType;
}
