/*
 * Receives goods details from the goods, lease and used detail requests.
 */
package com.telvonia.locallife.api.post.details;

import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;

public interface IGoodsDetailsListener {
    void getGoodsItemDetails(GoodsDetailsBean bean);
}
