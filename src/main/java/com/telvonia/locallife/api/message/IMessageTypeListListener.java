/*
 * Callback that receives the list of message items returned by MessageAPI's type-list query.
 */
package com.telvonia.locallife.api.message;

import androidx.annotation.NonNull;

import com.example.networklibrary.network.api.bean.message.MessageTypeItemBean;

import java.util.List;

/**
 * 消息列表
 */
public interface IMessageTypeListListener {
    void showList(@NonNull List<MessageTypeItemBean> list);

}
