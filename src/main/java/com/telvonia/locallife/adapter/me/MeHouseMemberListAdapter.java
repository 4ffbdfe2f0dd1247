/*
 * Lists the members of a house with their name, phone number and role. The badge and the more
 * button are hidden first, and then validPeriod may show them again for members of type 3 or 4;
 * this reset comes before the switch so that a recycled row does not keep them visible. Delete and
 * more taps reach the listener held by MyCommonAdapter together with the tapped view.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;

import com.example.networklibrary.network.api.bean.me.house.MeMemberListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeHouseMemberListAdapter extends MyCommonAdapter<MeMemberListBean> {

    public MeHouseMemberListAdapter(Context context, int layoutId, List<MeMemberListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeMemberListBean item, int position) {
        viewHolder.setText(R.id.adapter_me_house_list_name, item.memberName);
        viewHolder.setText(R.id.adapter_me_house_list_phone, item.memberMobile);
        // Only types 3 and 4 run validPeriod. Other types keep the badge and the more button
        // hidden.
        viewHolder.setVisible(R.id.adapter_me_house_list_dc, false);
        viewHolder.setVisible(R.id.adapter_me_house_list_more, false);
        // For example, memberType 3 with review 3 shows the badge and the more button, while
        // memberType 1 leaves both hidden whatever review holds.
        switch (item.memberType) {
            case 1:
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：业主");
                break;
            case 2:
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：家属");
                break;
            case 3:
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：租客");
                validPeriod(viewHolder, item);
                break;
            case 4:
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：托管");
                validPeriod(viewHolder, item);
                break;

        }
        // Passing the view lets one listener tell a delete tap from a more tap.
        viewHolder.setOnClickListener(R.id.adapter_me_house_list_delete, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(item, position, viewHolder.getView(R.id.adapter_me_house_list_delete));
            }
        });
        viewHolder.setOnClickListener(R.id.adapter_me_house_list_more, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(item, position, viewHolder.getView(R.id.adapter_me_house_list_more));
            }
        });
    }

    /**
     * Shows or hides the badge and the more button together, and shows them only when review is 3;
     * so in this list the more button can be tapped only for such members.
     */
    private void validPeriod(ViewHolder viewHolder, MeMemberListBean item){
        if(item.review == 3){
            viewHolder.setVisible(R.id.adapter_me_house_list_dc, true);
            viewHolder.setVisible(R.id.adapter_me_house_list_more, true);
        }else{
            viewHolder.setVisible(R.id.adapter_me_house_list_dc, false);
            viewHolder.setVisible(R.id.adapter_me_house_list_more, false);

        }
    }
}
