/*
 * Holds one text field; this class has no setter or constructor for it.
 */
package com.telvonia.locallife.reciver.bean;

/**
 * 未读消息推送，message 为通知栏显示的文字
 */
public class CountMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
