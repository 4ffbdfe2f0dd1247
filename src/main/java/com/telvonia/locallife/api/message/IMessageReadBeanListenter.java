/*
 * Callback that receives the integer success value of a message-read request sent by MessageAPI.
 */
package com.telvonia.locallife.api.message;

import androidx.annotation.NonNull;

/**
 *消息已读
 */
public interface IMessageReadBeanListenter {
    void showReadedResult(@NonNull int result);
}
