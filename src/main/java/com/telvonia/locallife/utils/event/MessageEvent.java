/*
 * Pairs a string flag with a typed payload to be posted as an event. Both values are set once in
 * the constructor and only read afterwards.
 */
package com.telvonia.locallife.utils.event;

/**
 * EventBus 消息：flag 区分消息，message 为内容
 */
public class MessageEvent<T> {

    private String flag;
    private T message;

    public MessageEvent(String flag, T message) {
        this.flag = flag;
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public T getMessage() {
        return message;
    }
}
