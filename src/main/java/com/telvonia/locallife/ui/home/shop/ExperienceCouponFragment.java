/*
 * Lists coupons of type "2" under a row of category tabs and lets the user claim one. loadData
 * fetches the categories, which rebuild the tabs, and one second later fetches the unfiltered
 * list. Selecting a tab clears the list and fetches it again with that tab's showId; tab 0 means
 * no filter. Every list query shares mParamMap, which initData fills with the coupon type and the
 * stored coordinates, so initData must run before any query is sent. A successful claim sets the
 * matching rows to status 4, and after that their button is ignored.
 */
package com.telvonia.locallife.ui.home.shop;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * desc   : 体验券
 */
public class ExperienceCouponFragment extends BaseLazyFragment {
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps
     * holding the same list object.
     */
    List<CouponStatusBean> mDatas = new ArrayList<>();
    @BindView(R.id.tablayout_experience)
    TabLayout mTabLayout;
    @BindView(R.id.rcl_experience)
    RecyclerView mRecyclerView;
    CouponStatusAdapter mAdapter;
    /**
     * Categories in tab order. Tab i shows mTitle.get(i).getName() and queries with that entry's
     * showId.
     */
    List<ShopGridBean> mTitle = new ArrayList<>();
    /**
     * Request parameters reused by every list query. Only the showId entry changes between
     * queries.
     */
    HashMap<String, Object> mParamMap = new HashMap<>();
    /**
     * Counts the list queries sent. Each query keeps its own number, and its reply is applied only
     * if no later query has been sent since. For example, if tab 1 sends query 3 and tab 2 then
     * sends query 4, a late reply to query 3 is dropped.
     */
    int mQuerySeq;


    /**
     * 返回当前页面的真实布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_experience_coupon;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        queryGridData();
        // The first list query is posted to run 1000 ms later on the thread that created this
        // Handler. It is skipped if another list query has been sent since it was posted.
        final int seqAtPost = mQuerySeq;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mQuerySeq == seqAtPost) {
                    queryList("");
                }
            }
        }, 1000);

    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CouponStatusAdapter(R.layout.item_coupons, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mParamMap.put("couponType", "2");
        // The coordinates are read once here, so later queries keep these values even if the
        // stored location changes.
        mParamMap.put("latitude", MMKVUtil.getStringValue("LocationY"));
        mParamMap.put("longitude", MMKVUtil.getStringValue("LocationX"));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_status) {
                    // Status 4 marks a coupon that is already claimed, so tapping its button again
                    // does nothing.
                    if (mDatas.get(position).getStatus() != 4) {
                        // The claim callback finds the claimed row by its coupon id.
                        index = position;
                        getCoupon(mDatas.get(position).getCouponId());
                    }
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "onTabSelected: ====" + tab.getPosition());
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                // The list is emptied at once so the previous tab's coupons do not stay on screen
                // while the new query is pending.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                // Tab 0 queries without a showId; every other tab passes its category's showId.
                if (tab.getPosition() != 0) {
                    queryList(mTitle.get(tab.getPosition()).getShowId());
                } else {
                    queryList("");
                }

            }

            // An unselected tab goes back to a 15 dip title with its indicator hidden.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.GONE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            }
        });
    }

    int index;

    /**
     * 获取优惠券
     *
     * @param id
     */
    private void getCoupon(final String id) {
        LFShopApi.getInstance().setApiData(getActivity(), id).setICouponRecieveResult(new ICouponRecieveResult() {
            @Override
            public void showResult(int code, String message) {
                // Code 1 means success: every row with the claimed coupon id is set to status 4.
                // Any other code shows the server's message as a toast.
                if (code == 1) {
                    for (CouponStatusBean item : mDatas) {
                        if (TextUtils.equals(id, item.getCouponId())) {
                            item.setStatus(4);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastSuccessUtil.show(getActivity(), message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 获取类别数据
     */
    private void queryGridData() {
        LFShopApi.getInstance().setApiData(getActivity(), "null").setIShopGridListener(new IShopGridListener() {
            @Override
            public void showGridList(List<ShopGridBean> bean) {
                Log.d("TAG", "showGridList: ====" + new Gson().toJson(bean));
                // The categories are replaced rather than appended, and then the tabs are rebuilt
                // from them.
                mTitle.clear();
                mTitle.addAll(bean);
                setCustomerTabs();
            }
        });
    }

    /**
     * 查询列表
     *
     * @param showId
     */
    private void queryList(String showId) {
        // An empty or null showId removes the key, so the query is not filtered by category.
        if (!TextUtils.isEmpty(showId)) {
            mParamMap.put("showId", showId);
        } else {
            if (mParamMap.containsKey("showId")) {
                mParamMap.remove("showId");
            }
        }

        Log.d("TAG", "queryList: ---" + new Gson().toJson(mParamMap));

        // The number is taken before the request goes out, and the reply compares it with the
        // counter's value when it arrives.
        final int seq = ++mQuerySeq;
        LFShopApi.getInstance().setApiData(getActivity(), mParamMap).setIShopCouponListListener(new IShopCouponListListener() {
            @Override
            public void showCouponList(List<CouponStatusBean> bean) {
                Log.d("TAG", new Gson().toJson(bean));
                if (seq != mQuerySeq) {
                    return;
                }
                mDatas.clear();
                mDatas.addAll(bean);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setCustomerTabs() {
        // The tabs are removed and created again from mTitle on every category load, so no tab
        // from an earlier load remains.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < mTitle.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(i)));

        }
        // With no categories the layout is left with no tabs and there is no tab 0 to style.
        // Otherwise tab 0 gets the same 17 dip title and visible indicator that onTabSelected
        // applies.
        if (mTitle.isEmpty()) {
            return;
        }
        //第一个默认选中
        ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
    }

    /**
     * 自定义tab view
     *
     * @param position
     */
    public View getTabView(int position) {
        // The view is inflated with no parent, and its title comes from mTitle, so position must
        // be below mTitle.size().
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        tv.setText(mTitle.get(position).getName());
        return view;
    }
}
