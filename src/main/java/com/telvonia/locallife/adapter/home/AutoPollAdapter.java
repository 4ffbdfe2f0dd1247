/*
 * Presents notices as an endless list for auto-scrolling. When data exists it reports
 * Integer.MAX_VALUE items and maps every adapter position onto the real list with position % size.
 * View type lookup, binding and the click callback all use the wrapped index, so the callback
 * receives the notice's real index.
 */
package com.telvonia.locallife.adapter.home;

import android.content.Context;
import android.view.View;

import com.example.networklibrary.network.api.bean.home.NoticeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AutoPollAdapter extends MyCommonAdapter<NoticeBean> {


    public AutoPollAdapter(Context context, int layoutId, List<NoticeBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public int getItemViewType(int position) {
        if (getDatas().size() != 0) {
            // With 3 notices, position 7 maps to notice 1 (7 % 3 = 1).
            return mItemViewDelegateManager.getItemViewType(getDatas().get(position % getDatas().size()), position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoticeBean model = getDatas().get(position % getDatas().size());
        // Sets the label as "noticeLabel : title" here; convert only wires the click listener for
        // the wrapped index.
        holder.setText(R.id.adapter_home_auto_item_tv,model.noticeLabel+" : "+model.title);
        convert(holder, model, position % getDatas().size());
    }

    @Override
    protected void convert(ViewHolder holder, NoticeBean bean, int position) {
        holder.setOnClickListener(R.id.adapter_auto_ly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnclickListener != null ){
                    mOnclickListener.adapterItemOnclickListener(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list effectively unending; with no data the superclass count
        // is used instead.
        return getDatas().size() != 0 ? Integer.MAX_VALUE : super.getItemCount();

    }
}
