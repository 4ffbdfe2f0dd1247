/*
 * Lets the user pick one coupon from a list passed in by the caller, then hands the pick back as
 * an activity result. The coupon list arrives as an intent extra and feeds the adapter built in
 * initData. Tapping a row updates the selection fields and the discount label. The submit button
 * returns those fields, while the back row closes the screen without setting a result.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmCouponBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.ConfirmCouponAdapter;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmCouponActivity extends BaseActivity {


    @BindView(R.id.ry_confirm_co)
    RelativeLayout ryConfirmCo;
    @BindView(R.id.rv_confirm_coupon)
    RecyclerView rvConfirmCoupon;
    @BindView(R.id.tv_confirm_money)
    TextView tvConfirmMoney;

    /**
     * Starts empty but is replaced by whatever the "couponList" extra holds before the adapter is
     * built.
     */
    private List<OrderConfirmCouponBean> couponList = new ArrayList<>();
    /**
     * Stays 0 until a row is tapped, so submitting without a pick returns 0 for both the id and
     * the price.
     */
    private long mUserCouponId;
    private int mCouponPrice;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The unchecked cast assumes the extra is a serializable List of OrderConfirmCouponBean.
        couponList = (List<OrderConfirmCouponBean>) intent.getSerializableExtra("couponList");
    }

    @Override
    public void initData() {
        rvConfirmCoupon.setLayoutManager(new MyLinearLayoutManager(mContext));
        ConfirmCouponAdapter adapter = new ConfirmCouponAdapter(mContext, R.layout.adapter_confirm_coupon, couponList);
        // A tap highlights the row, records its coupon id and price for the submit step, and shows
        // the discount; for example, couponPrice 20 shows "优惠¥20".
        adapter.setConfirmCouponAdapterItemOnclickListener((bean, position) -> {
            adapter.setSelection(position);
            mUserCouponId = bean.userCouponId;
            mCouponPrice = bean.couponPrice;
            tvConfirmMoney.setText("优惠¥" + bean.couponPrice);
        });
        rvConfirmCoupon.setAdapter(adapter);
    }


    @OnClick({R.id.ry_confirm_coupon_back, R.id.bt_confirm_coupon_sub})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ry_confirm_coupon_back:
                finish();
                break;
            case R.id.bt_confirm_coupon_sub:
                // The component class only carries the result extras; setResult does not launch
                // it.
                Intent intent = new Intent(this, ConfirmGoodsActivity.class);
                intent.putExtra("userCouponId", mUserCouponId);
                intent.putExtra("couponPrice", mCouponPrice);
                // Code 308 plus the two extras are what the caller receives once this activity
                // finishes.
                setResult(308, intent);
                finish();
                break;
        }

    }


    @Override
    public int getLayout() {
        return R.layout.activity_confirm_coupon;
    }


}
