/*
 * Lists coupons for the stored community and user and lets the user claim one. initData reads the
 * ids, creates the adapter and wires the item click. onResume reloads the list through initNetWork
 * each time the screen returns to the foreground. A claim result of 1 triggers the same reload so
 * the list shows the new state, and any other result shows a failure toast.
 */
package com.telvonia.locallife.ui.dashboard.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.MoreCouponAdapter;
import com.telvonia.locallife.api.post.shopping.ICouponListListener;
import com.telvonia.locallife.api.post.shopping.ICouponReceiveListener;
import com.telvonia.locallife.api.post.shopping.ShoppingApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多优惠券
 */
public class MoreCouponActivity extends BaseActivity {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    /**
     * Read in initData from storage and passed to the list request; the claim request passes zeros
     * in their place.
     */
    private Long mCommunityId;
    private long userId;
    private MoreCouponAdapter moreCouponAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen, not
        // only on first display.
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        // Dereferences moreCouponAdapter, so initData must have created the adapter before this
        // first runs.
        ShoppingApi.getInstance()
                .setApiData(this,
                        mCommunityId, "",
                        0L
                        , userId,
                        null, 0L)
                .getCouponListListener(new ICouponListListener() {
                    @Override
                    public void couponListListener(List<CouponListBean> couponListBeanList) {
                        // Each response replaces the adapter's contents rather than appending to
                        // them.
                        moreCouponAdapter.clearOldDataAndAddNewData(couponListBeanList);
                    }
                });
    }

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        userId = MMKVUtil.getLongValue("userId");

        rvCoupon.setLayoutManager(new MyLinearLayoutManager(mContext));
        moreCouponAdapter = new MoreCouponAdapter(mContext, R.layout.adapter_more_coupon_item, new ArrayList<>());

        MoreCouponActivity activity = this;
        // The claim request sends zeros for the ids and passes the tapped item's couponId as its
        // last argument.
        moreCouponAdapter.setAdapterItemOnclickListener((bean, position, itemViews) -> {
            ShoppingApi.getInstance()
                    .setApiData(activity,
                            0L, "",
                            0L
                            , 0L,
                            null,
                            bean.couponId)
                    .couponReceiveListListener(new ICouponReceiveListener() {
                        @Override
                        public void couponListListener(int result) {
                            // Only a result of 1 counts as success; 0 or any other value shows the
                            // toast and leaves the list unchanged.
                            if (result == 1) {
                                initNetWork();
                            } else {
                                MyToast.promptShortToast("领取失败");
                            }
                        }
                    });
        });
        rvCoupon.setAdapter(moreCouponAdapter);
    }

    @OnClick(R.id.ry_post)
    void onClick(View view) {
        if (view.getId() == R.id.ry_post) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }
}
