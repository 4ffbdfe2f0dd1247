/*
 * Holds a community's delivery settings as plain fields with no logic.
 */
package com.example.networklibrary.network.api.bean.post;

public class CommunityPostBean {


    /**
     * businessEndTime : 20:31
     * relayStatus : 1
     * businessStartTime : 8:31
     * startingPrice : 8
     */

    public String ownTakePlace;
    /**
     * Hours stay as unparsed strings such as 20:31.
     */
    public String businessEndTime;
    public int relayStatus;
    public String relayPhone;
    public String businessStartTime;
    public int startingPrice;
}
