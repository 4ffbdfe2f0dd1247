/*
 * Callback that receives the order confirmation data from ConfirmGoodsApi.
 */
package com.telvonia.locallife.api.post.confirm;

import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmBean;

public interface IConfirmDataListener {
    void confirmListListener(OrderConfirmBean orderConfirmBean);
}
