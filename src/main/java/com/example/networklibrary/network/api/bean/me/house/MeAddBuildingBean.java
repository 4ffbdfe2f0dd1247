/*
 * Holds community, room and member details, plus a photo supplied both as photoData and as
 * photoUrl.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeAddBuildingBean {

    public long communityId;
    public long roomId;
    public String memberName;
    public String idCard;
    public String memberMobile;
    public String photoData;

    public String photoUrl;
}
