/*
 * Draws shop coupon chips whose look follows getStatus. Status 1 uses the received background, the
 * short received label and red-orange text, with a matching vertical dash. Status 2 uses the
 * unreceived background, the claim label and white text, with the other dash drawable. ll_coupon,
 * view_dash and tv_status change together, so the background, the separator and the label stay
 * matched.
 */
package com.telvonia.locallife.adapter.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.telvonia.locallife.R;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopDeatlBean.BusinessCouponVoListBean, BaseViewHolder> {
    public ShopCouponAdapter(int layoutResId, @Nullable List<ShopDeatlBean.BusinessCouponVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeatlBean.BusinessCouponVoListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getCouponName());
        LinearLayout ll_coupon = helper.getView(R.id.ll_coupon);
        View view_dash = helper.getView(R.id.view_dash);
        TextView tv_status = helper.getView(R.id.tv_status);
        //1-已领取，2-立即领取
        switch (item.getStatus()) {
            case 1:
                ll_coupon.setBackground(mContext.getResources().getDrawable(R.drawable.item_shop_coupon_recieved));
                tv_status.setText("已领");
                // The same #fb5132 colour goes on the label and the name, so all the text matches
                // the received background.
                tv_status.setTextColor(Color.parseColor("#fb5132"));
                tv_name.setTextColor(Color.parseColor("#fb5132"));
                view_dash.setBackground(mContext.getResources().getDrawable(R.drawable.line_dash_vertical));
                break;
            case 2:
                ll_coupon.setBackground(mContext.getResources().getDrawable(R.drawable.item_shop_coupon_unrecieved));
                tv_status.setText("领");
                // The label and the name both turn white on the unreceived background.
                tv_status.setTextColor(Color.parseColor("#ffffff"));
                tv_name.setTextColor(Color.parseColor("#ffffff"));
                view_dash.setBackground(mContext.getResources().getDrawable(R.drawable.line_dash_vertical_recieved));
                break;
        }
    }

}
