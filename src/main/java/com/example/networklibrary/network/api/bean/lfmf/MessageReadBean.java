/*
 * One message as read: an int type, its content and the arrival time as a long.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class MessageReadBean {

    private int messageType;
    private String messageContent;
    private long sendArriveDate;

    public int getMessageType() {
        return messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getSendArriveDate() {
        return sendArriveDate;
    }
}
