/*
 * Callback that receives the used goods order list for a status query.
 */
package com.telvonia.locallife.api.me.used;

import com.example.networklibrary.network.api.bean.me.used.MeUsedBean;

import java.util.List;

public interface IUsedListener {
    void usedGoodsOrderList(List<MeUsedBean> meUsedBeans);
}
