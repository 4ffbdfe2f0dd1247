/*
 * Multi-layout counterpart of MyCommonAdapter that adds only a full replace of the row list.
 */
package com.telvonia.locallife.base.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * @Title: MyMultiItemTypeAdapter
 * @Description: 多布局列表的通用 Adapter，布局由 addItemViewDelegate 加入
 */
public class MyMultiItemTypeAdapter<T> extends MultiItemTypeAdapter<T> {

    public MyMultiItemTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    /**
     * 清空旧数据并换成新数据
     */
    public void clearOldDataAndAddNewData(List<T> datas) {
        // Passing the adapter's own mDatas ends with an empty list, since clear runs before
        // addAll.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
