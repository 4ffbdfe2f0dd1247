package com.telvonia.locallife.api.me.details;

import com.example.networklibrary.network.api.bean.me.details.MeGoodsDetailsBean;

/**
 * 商品详情监听事件
 */
public interface IMeGoodsDetailsListener {
    /**
     * 获取商品详情
     * @param meGoodsDetailsBean 结果
     */
    void getDetails(MeGoodsDetailsBean meGoodsDetailsBean);
}
