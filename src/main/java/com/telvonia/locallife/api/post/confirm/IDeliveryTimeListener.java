/*
 * Callback that ConfirmGoodsApi calls with a community's delivery time list after a successful
 * request.
 */
package com.telvonia.locallife.api.post.confirm;

import com.example.networklibrary.network.api.bean.post.confirm.DeliveryTimeBean;

import java.util.List;

public interface IDeliveryTimeListener {
    void deliveryTimeListListener(List<DeliveryTimeBean> bean);
}
