package com.telvonia.locallife.api.me.lease;

import com.example.networklibrary.network.api.bean.me.lease.MeLeaseBean;

import java.util.List;

/**回调接口
 *
 */
public interface ILeaseListListener {
    //租赁订单
    void leaseGoodsOrderList(List<MeLeaseBean> meLeaseBeans);
}
