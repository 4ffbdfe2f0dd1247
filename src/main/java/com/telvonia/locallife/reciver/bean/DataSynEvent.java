/*
 * Immutable code-and-count pair set once in the constructor; toString prints both, e.g. code
 * "messageCount" with count 3 gives DataSynEvent{code='messageCount', count=3}.
 */
package com.telvonia.locallife.reciver.bean;

/**
 * EventBus 消息：code 区分类型 (如 "messageCount")，count 为数量
 */
public class DataSynEvent {
    private String code;
    private int count;

    public DataSynEvent(String code, int count) {
        this.code = code;
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "DataSynEvent{code='" + code + "', count=" + count + "}";
    }
}
