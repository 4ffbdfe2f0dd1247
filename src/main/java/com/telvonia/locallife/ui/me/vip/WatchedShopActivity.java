/*
 * Lists the shops the user follows, grouped by business-type tabs. queryType loads the types,
 * keeps only those with isOpen equal to 1 and rebuilds the tabs from that list. Selecting a tab
 * requests that type's followed shops by its showId and replaces the adapter's data. Each row's
 * cancel button sends the shop's lifeId to the server and removes the row when the reply reads
 * "1". Tabs are built from mTitle in order, so a tab's position is its index in mTitle.
 */
package com.telvonia.locallife.ui.me.vip;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.me.Vip.BussinessTypeBean;
import com.example.networklibrary.network.api.bean.me.Vip.FollowShopBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.vip.IBussinessTypeListener;
import com.telvonia.locallife.api.vip.ICancleFollowShopListener;
import com.telvonia.locallife.api.vip.IFollowShopListener;
import com.telvonia.locallife.api.vip.VipApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.vip.adapter.WatchedShopAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WatchedShopActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_watched_shop;
    }

    @BindView(R.id.rcl_counpon)
    RecyclerView mRecyclerView;
    @BindView(R.id.tablayout_type)
    TabLayout mTabLayout;
    /**
     * Filtered type list whose indexes match tab positions; onTabSelected relies on this to look
     * up a showId.
     */
    ArrayList<BussinessTypeBean> mTitle = new ArrayList<>();
    WatchedShopAdapter mAdapter;
    /**
     * The same list object given to the adapter, so in-place changes followed by
     * notifyDataSetChanged are what update the screen.
     */
    List<FollowShopBean> mDatas = new ArrayList<>();

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WatchedShopAdapter(R.layout.item_watched_shop, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // No shop query is made here; shop lists are requested only from onTabSelected.
        queryType();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "onTabSelected: ====" + tab.getPosition());
                // The custom view comes from item_tab, inflated in getTabView; the selected look
                // is a visible iv_iv and a 17dp title, and the unselected look is a hidden iv_iv
                // and a 15dp title.
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                // The selected tab's position indexes mTitle, which holds the same types in the
                // same order as the tabs.
                queryData(mTitle.get(mTabLayout.getSelectedTabPosition()).getShowId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.GONE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            // Tapping the already selected tab keeps the selected look and issues no new query.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_cancle child view acts; clicks on other child views are ignored.
                if(view.getId() == R.id.tv_cancle){
                    cancleFollow(position);
                }
            }
        });

    }

    private void cancleFollow(int i) {
        // The bean is captured now so that the removal after the server reply targets this entry
        // rather than whatever then sits at position i.
        final FollowShopBean bean = mDatas.get(i);
        VipApi.getInstance().setApiData(this,bean.getLifeId()
        ).setICancleFollowShopListener(new ICancleFollowShopListener() {
            @Override
            public void showResult(Object o) {
                Log.d("TAG", "showResult: ----" + new Gson().toJson(o));
                // The reply is compared by its string form with "1"; any other reply leaves the
                // list unchanged and shows no message.
                if (o.toString().equals("1")){
                    MyToast.successShortToast("取消关注成功");
                    // The entry captured at click time is the one removed, if it is still listed.
                    mDatas.remove(bean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    private void queryData(String id) {

        VipApi.getInstance().setApiData(this, id)
                .setIFollowShopListener(new IFollowShopListener() {
                    @Override
                    public void showFollowShopList(List<FollowShopBean> followShopBeans) {
                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid; the old tab's rows are replaced, not appended to.
                        mDatas.clear();
                        mDatas.addAll(followShopBeans);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    private void queryType() {
        VipApi.getInstance().setApiData(this, "")
                .setIBussinessTypeListener(new IBussinessTypeListener() {
                    @Override
                    public void showType(List<BussinessTypeBean> bussinessTypeBeans) {
                        Log.d("TAG", "showType: ===" + new Gson().toJson(bussinessTypeBeans));
                        // Example of the filter below: types with isOpen values 1, 0, 1 leave the
                        // first and third, which become tabs 0 and 1.
                        mTitle.addAll(bussinessTypeBeans);
                        // 倒序遍历，删除时不会跳过相邻的元素
                        for(int i=mTitle.size()-1;i>=0;i--){
                            if(!(mTitle.get(i).getIsOpen()==1)){
                                mTitle.remove(i);

                            }
                        }
                        setCustomerTabs();

                    }
                });
    }

    public void setCustomerTabs() {


        // Removing the old tabs first makes the tab count equal mTitle.size() after the loop.
        mTabLayout.removeAllTabs();

        for (int i = 0; i < mTitle.size(); i++) {

            mTabLayout.addTab(mTabLayout
                    .newTab()
                    .setCustomView(getTabView(i))

            );
        }
        // The first tab is given the selected look by hand here; the guard skips this when every
        // type was filtered out and no tab exists.
        if (mTabLayout.getTabCount() > 0) {
            ((TextView)mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_iv).setVisibility(View.VISIBLE);
        }

    }

    public View getTabView(int i) {

        // Inflated with no parent, so the root's layout_* attributes are not applied; the tab
        // supplies its own layout parameters.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_title);
        tv.setText(mTitle.get(i).getName());


        return v;

    }
}
