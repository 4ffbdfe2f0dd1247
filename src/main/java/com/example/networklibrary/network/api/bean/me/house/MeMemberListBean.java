/*
 * Holds one member's id, name, mobile, int memberType and review value.
 */
package com.example.networklibrary.network.api.bean.me.house;

public class MeMemberListBean {
    public long memberId;
    public String memberName;
    public String memberMobile;
    public int memberType;
    public int review;
}
