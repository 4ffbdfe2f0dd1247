/*
 * Callback that receives the list of message types returned by MessageAPI's message-type query.
 */
package com.telvonia.locallife.api.message;

import androidx.annotation.NonNull;

import com.example.networklibrary.network.api.bean.message.MessageTypeBean;

import java.util.List;

/**
 * 消息类型
 */
public interface IMessageTypeListener {
    void showMessageType(@NonNull List<MessageTypeBean> messageType);
}
