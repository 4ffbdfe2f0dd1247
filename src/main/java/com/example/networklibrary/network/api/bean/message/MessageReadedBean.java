/*
 * Wraps one message type string. The field is package-private, so other packages reach it through
 * the getter and setter.
 */
package com.example.networklibrary.network.api.bean.message;

public class MessageReadedBean {


    /**
     * messageType : 0
     */

    String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
