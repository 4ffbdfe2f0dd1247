/*
 * Renders the replies under one comment, one row each with a time, the reply text and a name line
 * that tells a user reply from a business reply. A card in the row appears only on the last row,
 * and only when that reply has no user id. Taps on the reply button are reported as child clicks
 * to whichever listener the owning adapter sets.
 */
package com.telvonia.locallife.ui.home.shop;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.CommentBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentBean.CommentVosBean, BaseViewHolder> {
    /**
     * Private copy of the constructor's list, used only to count rows when deciding which row is
     * last; later changes to the adapter's data do not update it.
     */
    List<CommentBean.CommentVosBean> mDatas = new ArrayList<>();
    public CommentReplyAdapter(int layoutResId, @Nullable List<CommentBean.CommentVosBean> data) {
        super(layoutResId, data);
        mDatas.clear();
        mDatas.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.CommentVosBean item) {
        helper.addOnClickListener(R.id.tv_reply);
        TextView tvName = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_time, CommonUtils.parseTime(item.getCreateTime()));
        helper.setText(R.id.tv_content, item.getComment());

        CardView cardView = helper.getView(R.id.cardview);
            try {
                // A non-empty user id shows that user's name in yellow. The business-reply label
                // is applied otherwise, or when this block throws.
                if (!TextUtils.isEmpty(item.getUserId())) {
                    tvName.setText(item.getUserName());
                    tvName.setTextColor(mContext.getResources().getColor(R.color.yellow));
                } else {
                    tvName.setText("商家回复");
                    tvName.setTextColor(mContext.getResources().getColor(R.color.maincolor));
                }
            }catch (Exception e) {
                tvName.setText("商家回复");
                tvName.setTextColor(mContext.getResources().getColor(R.color.maincolor));
            }

        Log.d(TAG, "convert: ==="+helper.getLayoutPosition()+"\n"+mDatas.size());
        // A row is last when its position plus one equals the copied count; with three replies,
        // for example, only position 2 passes. On any other row, or if the check throws, the card
        // stays hidden.
        if (helper.getLayoutPosition()+1 == mDatas.size()) {
                try {
                    if (TextUtils.isEmpty(item.getUserId())) {
                        cardView.setVisibility(View.VISIBLE);
                    }else {
                        cardView.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    cardView.setVisibility(View.GONE);
                }

        }else {
            cardView.setVisibility(View.GONE);
        }
    }
}
