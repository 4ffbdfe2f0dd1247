/*
 * Callback through which LeaseApi hands the fetched lease goods list to its caller.
 */
package com.telvonia.locallife.api.post.lease;

import com.example.networklibrary.network.api.bean.post.lease.LeaseGoodsBean;

import java.util.List;

public interface ILeaseGoodsTypeDataListener {
    void leaseGoodsTypeDetailsListener(List<LeaseGoodsBean> list);
}
