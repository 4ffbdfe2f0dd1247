/*
 * Shows one page of the user's coupons in a RecyclerView and reloads it from MeCouponApi on every
 * resume. The category is a static field, so setCode on any instance changes what every instance
 * requests next; the activity sets it when a tab is selected. Tapping a goods coupon opens the
 * goods details screen, passing values read from default shared preferences.
 */
package com.telvonia.locallife.ui.me.coupon;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeCouponAdapter;
import com.telvonia.locallife.api.me.coupon.MeCouponApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.ui.dashboard.goods.GoodsDetailsActivity;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;

import java.util.ArrayList;

/**
 * 类别内容
 */
public class MeCouponFragment extends BaseFragment {
    /**
     * 主页面rv
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    private MeCouponAdapter mMeCouponAdapter;
    /**
     * 类别
     */
    private static Integer mType = 0;

    public static MeCouponFragment getInstance() {
        return new MeCouponFragment();
    }

    public void setCode(Integer mCode) {
        // Writes the static field, so the call affects every instance, not only the one it is
        // called on.
        MeCouponFragment.mType = mCode;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + mCode);
    }

    @Override
    public void onResume() {
        Logger.e("mCode--->" + mType);
        // The callback replaces the adapter's whole list, so the adapter must already have been
        // created by initData when the result arrives.
        MeCouponApi.getInstance()
                .setApiData(getActivity(), mType)
                .userCouponListener(list -> mMeCouponAdapter
                        .clearOldDataAndAddNewData(list));
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeCouponAdapter = new MeCouponAdapter(mContext, R.layout.adapter_me_coupon_item, new ArrayList<>());
        mMeCouponAdapter.setAdapterItemOnclickListener((data, position, view) -> {
            // Only couponRange 1 (goods) navigates; every other range reaches default and does
            // nothing.
            switch (data.couponRange) {
                //0团长  1商品 2平台 3活动
                case 1:
                    // startingPrice falls back to 0 and relayPhone to an empty string when they
                    // are not stored.
                    startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                            .putExtra("startingPrice", SPUtils.getInt(SPUtils.getDefaultSharedPreferences(),
                                    "startingPrice", 0))
                            .putExtra("relayPhone", SPUtils.getString(SPUtils.getDefaultSharedPreferences(),
                                    "relayPhone", "")));
                    break;
                default:
                    break;
            }
        });
        rv.setAdapter(mMeCouponAdapter);
        // Removing the item animator stops change animations when the list is replaced on each
        // resume.
        rv.setItemAnimator(null);
    }

}
