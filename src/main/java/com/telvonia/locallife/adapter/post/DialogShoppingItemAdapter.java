/*
 * Shows a list of plain strings, one per row, each written into a single TextView;
 * DialogShoppingAdapter uses it for a cart entry's discount and standard-name tags.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DialogShoppingItemAdapter extends MyCommonAdapter<String> {
    public DialogShoppingItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(final ViewHolder holder, final String str, final int position) {
        holder.setText(R.id.adapter_dialog_shopping_item_tv, str);
    }
}
