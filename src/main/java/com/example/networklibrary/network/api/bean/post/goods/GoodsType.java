package com.example.networklibrary.network.api.bean.post.goods;

import java.io.Serializable;

/**
 * // goods type
 * 	goodsTypeId: 商品分类id
 * 	code: 编号
 * 	type: 类型0商品 1场景商品
 * 	name: 类型名称
 */

public class GoodsType implements Serializable {

    public long goodsTypeId;
    public String code;
    /**
     * Boxed, so a missing type reads null rather than 0.
     */
    public Integer type;
    public String name;
}
