/*
 * Lists coupons filtered by category tabs and lets the user claim one. loadData fetches the tab
 * categories into mTitle, rebuilds the tabs, and separately schedules an unfiltered list load.
 * Selecting a tab clears the list and queries again with that tab's showId. Every list query sends
 * mParamMap, which initData fills with a fixed couponType and the stored location, and a counter
 * lets only the newest query's response fill the list. Tapping a row's status control sends a
 * claim request, and a successful claim sets that row's status to 4.
 */
package com.telvonia.locallife.ui.home.shop;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.shop.CouponStatusBean;
import com.example.networklibrary.network.api.bean.shop.ShopGridBean;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.shop.CouponStatusAdapter;
import com.telvonia.locallife.api.home.shop.ICouponRecieveResult;
import com.telvonia.locallife.api.home.shop.IShopCouponListListener;
import com.telvonia.locallife.api.home.shop.IShopGridListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.fragment.BaseLazyFragment;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponsFragment extends BaseLazyFragment {
    CouponStatusAdapter mAdapter;
    @BindView(R.id.rcl_counpon)
    RecyclerView mRecyclerView;

    /**
     * Backing list for mAdapter; list responses replace its contents in place, and claim results
     * edit its entries.
     */
    List<CouponStatusBean> mDatas = new ArrayList<>();
    /**
     * Tab categories in tab order; tab j takes its title and showId from mTitle.get(j).
     */
    List<ShopGridBean> mTitle = new ArrayList<>();

    @BindView(R.id.tablayout_coupons)
    TabLayout mTabLayout;

    /**
     * Request parameters shared by every list query; only the showId entry changes from one query
     * to the next.
     */
    HashMap<String,Object> mParamMap = new HashMap<>();
    int index;
    /**
     * Each queryList call increments this counter, and a response is applied only if its number
     * still matches. For example, if queries 1 and 2 are sent for two tabs, a late response to
     * query 1 is dropped because the counter is now 2.
     */
    int mQuerySeq;

    @Override
    protected void loadData() {
        queryGridData();
        // The first list query runs 1000 ms later with an empty showId, which removes that key. It
        // is skipped if another list query has been sent since it was posted.
        final int seqAtPost = mQuerySeq;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mQuerySeq == seqAtPost) {
                    queryList("");
                }
            }
        },1000);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Location values are read as stored strings: latitude from the LocationY key and
        // longitude from the LocationX key.
        mParamMap.put("couponType","1");
        mParamMap.put("latitude", MMKVUtil.getStringValue("LocationY"));
        mParamMap.put("longitude",MMKVUtil.getStringValue("LocationX"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CouponStatusAdapter(R.layout.item_coupons,mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_status) {
                    // A row whose status is 4 sends no request. A successful claim sets that
                    // status, so a coupon can be requested from the list only until a claim
                    // succeeds.
                    if (mDatas.get(position).getStatus() != 4) {
                        // index selects the row whose coupon is requested. The coupon to mark is
                        // captured when the request is sent.
                        index = position;
                        getCoupon(mDatas.get(position).getCouponId());
                    }
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "onTabSelected: ===="+tab.getPosition());
                // The selected tab shows its indicator image and a 17dp title; onTabUnselected
                // hides the image and sets the title back to 15dp.
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                // The list is emptied here and the adapter notified, so no stale rows remain
                // until the new data arrives.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                // Tab 0 queries with showId "0"; every other tab uses its category's showId, and
                // an empty showId removes the filter.
                if (tab.getPosition() != 0) {
                    queryList(mTitle.get(tab.getPosition()).getShowId());
                }else {
                    queryList("0");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.GONE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            }
        });
    }

    private void getCoupon(String couponId) {
        // The row is captured before the request is sent, so the result marks the object that was
        // requested even if index changes in the meantime. A failed result only shows the server's
        // message.
        final CouponStatusBean bean = mDatas.get(index);
        LFShopApi.getInstance().setApiData(getActivity(),couponId)
                .setICouponRecieveResult(new ICouponRecieveResult() {
                    @Override
                    public void showResult(int result, String message) {
                        if (result ==1) {
                            bean.setStatus(4);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastSuccessUtil.show(getActivity(),message,0);
                        }
                    }
                });
    }

    private void queryGridData() {
        // Loads the categories for the tabs; each response replaces mTitle and rebuilds all the
        // tabs.
        LFShopApi.getInstance().setApiData(getActivity(),"null")
                .setIShopGridListener(new IShopGridListener() {
                    @Override
                    public void showGridList(List<ShopGridBean> data) {
                        Log.d("TAG", "showGridList: ===="+new Gson().toJson(data));
                        mTitle.clear();
                        mTitle.addAll(data);
                        setCustomerTabs();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_coupons;
    }

    private void queryList(String showId) {
        // A non-empty showId sets the filter and an empty one removes the key, so "" sends no
        // showId while "0" sends it as "0".
        if (!TextUtils.isEmpty(showId)) {
            mParamMap.put("showId",showId);
        }else {
            if (mParamMap.containsKey("showId")) {
                mParamMap.remove("showId");
            }
        }
        Log.d("TAG", "queryList: ---"+new Gson().toJson(mParamMap));
        final int seq = ++mQuerySeq;
        LFShopApi.getInstance().setApiData(getActivity(),mParamMap)
                .setIShopCouponListListener(new IShopCouponListListener() {
                    @Override
                    public void showCouponList(List<CouponStatusBean> data) {
                        Log.d("TAG", new Gson().toJson(data));
                        if (seq != mQuerySeq) {
                            return;
                        }
                        mDatas.clear();
                        mDatas.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    //设置Table自定义view
    public void setCustomerTabs() {
        // Tabs are rebuilt from mTitle by index. With no categories the method stops after
        // removing the old tabs; otherwise tab 0 is given the selected look directly here.
        mTabLayout.removeAllTabs();
        for (int j = 0; j < mTitle.size(); j++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(j)));
        }
        if (mTabLayout.getTabCount() == 0) {
            return;
        }
        ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);

        mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
    }

    public View getTabView(int position) {
        // Each tab view is inflated without a parent, and only its title is filled in; the
        // indicator image keeps its layout visibility until setCustomerTabs or a tab listener
        // changes it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_title);
        tv.setText(mTitle.get(position).getName());
        return v;
    }
}
