/*
 * Renders home-screen shortcut buttons. Each button shows its name and an icon taken from the
 * server picture URL when present, or otherwise from a built-in drawable chosen by the button's
 * code. Taps on the button container go to the inherited callback together with the label view, so
 * the host gets the bean, the position and that TextView.
 */
package com.telvonia.locallife.adapter.home;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeMoreBtAdapter extends MyCommonAdapter<MoreBtBean> {

    public HomeMoreBtAdapter(Context context, int layoutId, List<MoreBtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MoreBtBean bean, int position) {
        holder.setText(R.id.adapter_tv_home_mort_bt, bean.name);

        // TextUtils.isEmpty treats null and an empty string alike, so both pick the local icon by
        // code.
        if (TextUtils.isEmpty(bean.picture)) {
            // Each known code maps to one bundled drawable; codes not listed here set no image in
            // this branch.
            switch (bean.code) {

                case "shequwuye":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_property);
                    break;
                case "bianminzhengwu":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_convenience);
                    break;
                case "shequgonggao":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_announcement);
                    break;
                case "fangkeyaoqing":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_guest_invitation);
                    break;
                case "zhinengdenggan":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_smart_light_pole);
                    break;
                case "jifenshangcheng":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_points_mall);
                    break;
                case "laifushangjia":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant);
                    break;
                case "shangjiafuwu":
                    holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant_service);
                    break;
            }
        } else {
            // Logs the remote URL before loading it.
            Logger.e("moreBtBean.picture---->"+bean.picture);
            // The cast requires the icon view in the layout to be a RoundImageView.
            Glide.with(mContext).load(bean.picture).into((RoundImageView) holder.getView(R.id.adapter_iv_home_mort_bt));
        }
        holder.setOnClickListener(R.id.ly_more_bt, view -> {
            if (mOnclickListener != null) {
                // Uses the three-argument callback, passing the title TextView so the host can use
                // the label view as well as the bean.
                mOnclickListener.adapterItemOnclickListener(bean, position, holder.getView(R.id.adapter_tv_home_mort_bt));
            }
        });
    }
}
