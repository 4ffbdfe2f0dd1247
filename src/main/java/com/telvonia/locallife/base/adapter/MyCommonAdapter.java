/*
 * Base for single-layout RecyclerView adapters: it keeps the row list from CommonAdapter in
 * mDatas, swaps or extends that list in place and redraws, and holds optional click and check
 * listeners for subclasses to call.
 */
package com.telvonia.locallife.base.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * @Title: MyCommonAdapter
 * @Description: 单一布局列表的通用 Adapter，加点击、选中回调和换数据方法
 */
public abstract class MyCommonAdapter<T> extends CommonAdapter<T> {

    /**
     * Null until setAdapterItemOnclickListener runs.
     */
    protected OnclickListener<T> mOnclickListener;

    protected OnCheckedListener<T> mOnCheckedListener;

    public MyCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 清空旧数据并换成新数据
     */
    public void clearOldDataAndAddNewData(List<T> datas) {
        // Because clear runs first, passing the adapter's own mDatas leaves it empty, and a null
        // list throws after the old rows are already gone.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加到末尾
     */
    public void addMoreData(List<T> datas) {
        // notifyDataSetChanged redraws every row, not just the appended ones.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setAdapterItemOnclickListener(OnclickListener<T> onclickListener) {
        mOnclickListener = onclickListener;
    }

    public void setAdapterItemOnCheckedListener(OnCheckedListener<T> onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    /**
     * views: the clicked child views the adapter passes on, if any.
     */
    public interface OnclickListener<T> {
        void adapterItemOnclickListener(T bean, int position, View... views);
    }

    public interface OnCheckedListener<T> {
        void adapterItemOnCheckedListener(T bean, boolean isChecked);
    }
}
