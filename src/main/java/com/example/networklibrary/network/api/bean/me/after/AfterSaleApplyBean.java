/*
 * Groups an orderNumber and refundReason with a list of AfterSaleApplyListBean goods entries.
 */
package com.example.networklibrary.network.api.bean.me.after;

import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;

import java.util.List;

public class AfterSaleApplyBean {
    public String orderNumber;
    public List<AfterSaleApplyListBean> goodsList;
    public String refundReason;
}
