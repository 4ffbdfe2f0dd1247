/*
 * Shows a list of shortcut buttons, each with a name and an icon, and forwards taps to the
 * listener inherited from the base adapter along with the bean and its position. A bean with a
 * picture URL has its icon loaded by Glide. A bean without one gets a bundled drawable chosen by
 * its code string.
 */
package com.telvonia.locallife.adapter.post;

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

public class PostMoreBtAdapter extends MyCommonAdapter<MoreBtBean> {
    public PostMoreBtAdapter(Context context, int layoutId, List<MoreBtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final MoreBtBean bean, final int position) {
        holder.setText(R.id.adapter_tv_home_mort_bt, bean.name);
        // The whole row layout is the tap target, and it is wired up before the icon branch, so
        // taps work whichever way the icon is set.
        holder.setOnClickListener(R.id.ly_more_bt, v -> {
            if (mOnclickListener != null) {
                mOnclickListener.adapterItemOnclickListener(bean, position);
            }
        });
        // TextUtils.isEmpty treats both null and "" as having no picture, which selects the
        // bundled drawables.
        if (TextUtils.isEmpty(bean.picture)) {
            // The 1 and 0 branches map the same eight codes to the same drawables, so the icon is
            // the same for either of those two isOpen values. Any other isOpen value, or a code
            // that is not listed, leaves the image view unchanged.
            switch (bean.isOpen) {
                case 1:
                    // A switch on a String compares with equals and throws NullPointerException if
                    // bean.code is null.
                    switch (bean.code) {
                        case "jiazhengfuwu":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant);
                            break;
                        case "bianminxiyi":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_points_mall);
                            break;
                        case "ershouxianzhi":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_convenience);
                            break;
                        case "shenghuobianli":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_property);
                            break;
                        case "bianminzujie":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_announcement);
                            break;
                        case "shequtuangou":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_guest_invitation);
                            break;
                        case "laifushucai":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_smart_light_pole);
                            break;
                        case "shangmenweixiu":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant_service);
                            break;
                    }
                    break;
                case 0:
                    switch (bean.code) {
                        case "jiazhengfuwu":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant);
                            break;
                        case "bianminxiyi":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_points_mall);
                            break;
                        case "ershouxianzhi":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_convenience);
                            break;
                        case "shenghuobianli":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_property);
                            break;
                        case "bianminzujie":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_announcement);
                            break;
                        case "shequtuangou":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_guest_invitation);
                            break;
                        case "laifushucai":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_smart_light_pole);
                            break;
                        case "shangmenweixiu":
                            holder.setImageResource(R.id.adapter_iv_home_mort_bt, R.drawable.icon_home_lf_merchant_service);
                            break;
                    }
                    break;
            }
        } else {
            // Every bind that has a picture logs its URL at error level through Logger before
            // loading it.
            Logger.e("moreBtBean.picture---->" + bean.picture);
            // Unlike the goods adapters, this load sets no fallback or error drawable.
            Glide.with(mContext).load(bean.picture).into((RoundImageView) holder.getView(R.id.adapter_iv_home_mort_bt));
        }
    }
}
