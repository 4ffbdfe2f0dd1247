/*
 * Shows the user's communities, each row with a name, an address, a message-receipt checkbox, a
 * delete button and a divider. Delete taps go to mOnclickListener with the bean and position.
 * Checkbox changes go to mOnCheckedListener with the bean and the new checked state.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.networklibrary.network.api.bean.me.community.MeCommunityListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeCommunityAdapter extends MyCommonAdapter<MeCommunityListBean> {

    public MeCommunityAdapter(Context context, int layoutId, List<MeCommunityListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, MeCommunityListBean meCommunityListBean, int position) {
        holder.setText(R.id.adapter_me_community_item_tv_title, meCommunityListBean.communityName);
        holder.setText(R.id.adapter_me_community_item_tv_address,meCommunityListBean.address);
        CheckBox cb=holder.getView(R.id.adapter_me_community_item_cb_message);
        // The listener is cleared first so that setChecked below does not fire the listener left
        // on this recycled view by an earlier row. That would report a change the user never made,
        // for the wrong bean.
        cb.setOnCheckedChangeListener(null);
        // Values other than 0 and 1 leave the checkbox as the recycled view had it.
        switch (meCommunityListBean.isReceiveMessage){
            case 0:
                cb.setChecked(false);
                break;
            case 1:
                cb.setChecked(true);
                break;
        }

        // The divider is hidden only under the last row; with 4 rows, position 3 hides it.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.adapter_me_community_item_v, false);
        } else {
            holder.setVisible(R.id.adapter_me_community_item_v, true);
        }

        holder.setOnClickListener(R.id.adapter_me_community_item_iv_delete, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(meCommunityListBean, position);
            }
        });

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mOnCheckedListener!=null){
                    mOnCheckedListener.adapterItemOnCheckedListener(meCommunityListBean,b);
                }
            }
        });
    }
}
