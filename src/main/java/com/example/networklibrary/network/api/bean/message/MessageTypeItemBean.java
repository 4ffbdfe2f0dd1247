/*
 * One message inside a type: title, content, send time as text, and isRead as an int flag rather
 * than a boolean.
 */
package com.example.networklibrary.network.api.bean.message;

public class MessageTypeItemBean {

    private String messageTitle;
    private String messageContent;
    private String sendCreateTime;
    private int isRead;

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getSendCreateTime() {
        return sendCreateTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
