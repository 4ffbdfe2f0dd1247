/*
 * Holds member fields like MeAddBuildingBean, but is keyed by memberId and adds long startDate and
 * endDate values and an int memberType.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeAddMemberBean {
    public long memberId;
    public long startDate;
    public long endDate;
    public int memberType;
    public String memberName;
    public String idCard;
    public String memberMobile;
    public String photoData;

    public String photoUrl;
}
