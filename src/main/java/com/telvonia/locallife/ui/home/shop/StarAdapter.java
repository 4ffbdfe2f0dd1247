/*
 * Wraps a list of strings for a RecyclerView with the given item layout; convert binds nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.telvonia.locallife.ui.home.shop;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StarAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
