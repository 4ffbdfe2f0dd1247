/*
 * Binds shop project beans into rows with the project name, the current price and a struck-through
 * original price, both prices prefixed with the full-width "￥", plus a project icon loaded with
 * Glide.
 */
package com.telvonia.locallife.adapter.shop;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.telvonia.locallife.R;

import java.util.List;

public class ShopProductParamsAdapter extends BaseQuickAdapter<ShopDeatlBean.BusinessProjectVoListBean, BaseViewHolder> {
    public ShopProductParamsAdapter(int layoutResId, @Nullable List<ShopDeatlBean.BusinessProjectVoListBean> data) {
        super(layoutResId, data);
    }

    String type;

    /**
     * Stores the given string in type.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeatlBean.BusinessProjectVoListBean item) {
        TextView tv_former_price = helper.getView(R.id.tv_former_price);
        // An original price of 99 reads "￥99".
        tv_former_price.setText("￥" + item.getOriginalPrice());
        helper.setText(R.id.tv_price,"￥"+item.getPresentPrice());
        helper.setText(R.id.tv_name,item.getProjectName());
        tv_former_price.getPaint().setAntiAlias(true);// 抗锯齿
        // setFlags replaces the paint's flags with exactly these two, so ANTI_ALIAS_FLAG is
        // included to keep the smoothing set on the line above; without it the struck-through text
        // would lose anti-aliasing.
        tv_former_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线/删除线
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getProjectIcon()).into(iv_image);
    }
}
