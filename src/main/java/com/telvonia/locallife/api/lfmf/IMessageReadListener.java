/*
 * Callback contract whose single method is handed a list of MessageReadBean objects.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.MessageReadBean;

import java.util.List;

public interface IMessageReadListener {
    void messageReadListener(List<MessageReadBean> bean);
}
