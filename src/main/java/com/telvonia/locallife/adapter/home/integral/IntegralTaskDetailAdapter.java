/*
 * Shows each task in a category: its picture, its name, the reward as a plus-prefixed integral,
 * and a button whose text, colour and background follow taskStatus. A button tap branches on the
 * exact task name. One name stores a flag in the default shared preferences and opens
 * MeHouseActivity. A second name reads the stored communityId and queries LfmfApi, then opens
 * VideoActivity if the returned list has entries or NoDeviceActivity if it has none. Any other
 * name does nothing.
 */
package com.telvonia.locallife.adapter.home.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.IntegralTaskByTypeListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.VideoActivity;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.ui.me.house.MeHouseActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.RoundImageView;
import com.xuexiang.xutil.data.SPUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IntegralTaskDetailAdapter extends MyCommonAdapter<IntegralTaskByTypeListBean> {

    public IntegralTaskDetailAdapter(Context context, int layoutId, List<IntegralTaskByTypeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralTaskByTypeListBean taskByTypeListBean, int position) {
        // Unlike the other adapters in this package, no fallback or error drawable is given for
        // this load.
        Glide.with(mContext).load(taskByTypeListBean.taskPicture)
                .into((RoundImageView) holder.getView(R.id.adapter_integral_task_detail_iv));
        holder.setText(R.id.adapter_integral_task_detail_title_tv, taskByTypeListBean.taskName);
        // An integral of 10 becomes "+10积分"; the plus is added whatever the value's sign.
        holder.setText(R.id.adapter_integral_task_detail_num_tv, "+" + taskByTypeListBean.integral + "积分");
        Button button = holder.getView(R.id.adapter_integral_task_detail_sub);

//        按钮显示状态
        switch (taskByTypeListBean.taskStatus) {
            // Statuses -1 and 1 share gray text and the plain background and differ only in label,
            // while 0 uses black text on the yellow background; any other value leaves the button
            // as it was.
            case -1:
                button.setText("自动获得");
                button.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
                button.setBackgroundResource(R.drawable.bt_login_background);
                break;
            case 1:
                button.setText("已完成");
                button.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
                button.setBackgroundResource(R.drawable.bt_login_background);
                break;
            case 0:
                button.setText("去完成");
                button.setTextColor(mContext.getResources().getColor(R.color.tv_black));
                button.setBackgroundResource(R.drawable.bt_login_yellow_background);
                break;
        }

        holder.setOnClickListener(R.id.adapter_integral_task_detail_sub, view -> {
            // Matching is on the exact name text, so a name differing even slightly falls through
            // both branches and the tap has no effect.
            if (TextUtils.equals("完成身份认证", taskByTypeListBean.taskName)) {
                // The flag is written before MeHouseActivity is started; nothing in this adapter
                // reads it back.
                SPUtils.put(SPUtils.getDefaultSharedPreferences(),"integral",1);
                mContext.startActivity(new Intent(mContext, MeHouseActivity.class));
            } else if (TextUtils.equals("绑定来福魔方", taskByTypeListBean.taskName)) {
                Long communityId = MMKVUtil.getLongValuePN("communityId");
                // The cast requires mContext to be an Activity. The result arrives later through
                // the expressBoxListener callback, and a list with at least one entry sends
                // communityId on to VideoActivity as an extra.
                LfmfApi.getInstance().setApiData((Activity)mContext,communityId,"").expressBoxListener(dataBeans -> {
                    if(dataBeans.size()>0){
                        mContext.startActivity(new Intent(mContext, VideoActivity.class)
                                .putExtra("communityId",communityId));
                    }else {
                        mContext.startActivity(new Intent(mContext,NoDeviceActivity.class));
                    }
                });
            }
        });
    }
}
