/*
 * Renders each house the user is bound to: community, head count, room, an authentication badge,
 * the user's role and the row's action buttons. Two switches run in order, first on review and
 * then on memberType, and the second can undo what the first set, so their order decides what is
 * shown. Delete and more taps both reach the listener held by MyCommonAdapter, with the tapped
 * view as the third argument.
 */
package com.telvonia.locallife.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.networklibrary.network.api.bean.me.house.MeHouseListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MeHouseListAdapter extends MyCommonAdapter<MeHouseListBean> {

    public MeHouseListAdapter(Context context, int layoutId, List<MeHouseListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MeHouseListBean item, int position) {
        viewHolder.setText(R.id.adapter_me_house_list_community, item.community);
        // For example, a peopleNumber of 4 gives "当前人数：4人".
        viewHolder.setText(R.id.adapter_me_house_list_num, "当前人数：" + item.peopleNumber + "人");
        viewHolder.setText(R.id.adapter_me_house_list_address, item.room);
        // The badge view is held directly because both switches change it: review sets its text,
        // colour and background, and memberType sets its visibility.
        TextView view = (TextView) viewHolder.getView(R.id.adapter_me_house_list_dc);
        // Review 0 (failed) and 1 (verified) show the more button and set its caption to re-verify
        // or to manage members. Review 0 hides the message view and review 1 shows it. Review 2
        // (under review) hides the more button, and review 3 (expired) changes only the badge.
        switch (item.review) {
            case 0:
                view.setText("认证失败");
                view.setTextColor(mContext.getResources().getColor(R.color.red));
                view.setBackgroundResource(R.drawable.circle_bg_round_no_net);
                viewHolder.setVisible(R.id.adapter_me_house_list_more, true);
                viewHolder.setVisible(R.id.adapter_me_house_list_message, false);
                viewHolder. setText(R.id.adapter_me_house_list_tv, "重新认证");
                viewHolder.setTextColor(R.id.adapter_me_house_list_tv, mContext.getResources().getColor(R.color.yellow));
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bt_login_yellow_background);
                view.setText("已认证");
                viewHolder.setVisible(R.id.adapter_me_house_list_more, true);
                viewHolder.setVisible(R.id.adapter_me_house_list_message, true);
                viewHolder. setText(R.id.adapter_me_house_list_tv, "管理成员");
                viewHolder.setTextColor(R.id.adapter_me_house_list_tv, mContext.getResources().getColor(R.color.tv_black));
                break;
            case 2:
                view.setBackgroundResource(R.drawable.circle_bg_round_no_net);
                view.setText("审核中");
                viewHolder.setVisible(R.id.adapter_me_house_list_more, false);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.circle_bg_round_no_net);
                view.setTextColor(mContext.getResources().getColor(R.color.red));
                view.setText("已过期");
                break;
        }

        // memberType runs after review, so types 2 and 3 hide the more button even when review
        // showed it. For example, review 1 with memberType 3 shows the 已认证 badge but no more
        // button. Type 2 also hides the badge, and only types 1 and 4 show the _v and _ry views.
        switch (item.memberType) {
            case 1:
                view.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：业主");
                viewHolder.setVisible(R.id.adapter_me_house_list_v, true);
                viewHolder.setVisible(R.id.adapter_me_house_list_ry, true);
                break;
            case 2:
                view.setVisibility(View.GONE);
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：家属");
                viewHolder.setVisible(R.id.adapter_me_house_list_v, false);
                viewHolder.setVisible(R.id.adapter_me_house_list_ry, false);
                viewHolder.setVisible(R.id.adapter_me_house_list_more, false);
                break;
            case 3:
                view.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：租客");
                viewHolder.setVisible(R.id.adapter_me_house_list_v, false);
                viewHolder.setVisible(R.id.adapter_me_house_list_ry, false);
                viewHolder.setVisible(R.id.adapter_me_house_list_more, false);
                break;
            case 4:
                view.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.adapter_me_house_list_id, "身份：托管");
                viewHolder.setVisible(R.id.adapter_me_house_list_v, true);
                viewHolder.setVisible(R.id.adapter_me_house_list_ry, true);
                break;
        }
        // Both handlers pass the tapped view so that one listener can tell delete from more.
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

}
