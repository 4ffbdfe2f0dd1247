/*
 * Summary of one message type for a list: the type and its text, a logo url, the latest content
 * and send time, and the unread count. Unlike in MessageReadBean, the type and the time are
 * strings here.
 */
package com.example.networklibrary.network.api.bean.message;

public class MessageTypeBean {

    private String messageType;
    private String messageTypeText;
    private String logoUrl;
    private String messageContent;
    private String sendCreateTime;
    private int notReadAmount;

    public String getMessageType() {
        return messageType;
    }

    public String getMessageTypeText() {
        return messageTypeText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getSendCreateTime() {
        return sendCreateTime;
    }

    public int getNotReadAmount() {
        return notReadAmount;
    }
}
