/*
 * Lists high-quality shops near the user. initData reads the location once and sets up the list,
 * and 1.5 seconds later a query goes out with those coordinates and highQualityBusiness set to
 * "1". Each reply replaces the whole list. Tapping a shop opens ProductDetailActivity for that
 * shop, and the top bar button closes the screen.
 */
package com.telvonia.locallife.ui.home.shop;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.home.ShopListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.shop.ShopListAdapter;
import com.telvonia.locallife.api.home.shop.ILFShopListListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 精品商家
 */
public class GoodShopListActivity extends BaseActivity {
    @BindView(R.id.rcl_list)
    RecyclerView mRecyclerView;
    ShopListAdapter mListAdapter;
    ArrayList<ShopListBean> mShopDatas = new ArrayList<>();
    /**
     * queryData treats an empty map as "no location" and stops with a toast.
     */
    Map<String, String> mLoactionMap;

    /**
     * 执行数据加载操作
     */
    @Override
    public void initData() {
        // The location is read only once; the delayed query uses this snapshot rather than reading
        // it again.
        mLoactionMap = TencentLoactionUtils.getInstance().getLocation(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new ShopListAdapter(R.layout.item_shop, mShopDatas);
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ProductDetailActivity reads the "id" extra as the id of the business to load.
                startActivity(new Intent(GoodShopListActivity.this, ProductDetailActivity.class).putExtra("id", mShopDatas.get(position).getLifeId()).putExtra("type", "1"));
            }
        });

        // The Handler is tied to the looper of the thread running initData, and the query runs on
        // that thread 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryData();
            }
        }, 1500);
    }

    /**
     * 查询数据
     */
    private void queryData() {
        if (mLoactionMap.isEmpty()) {
            toastShortMessage("未获取到位置信息,请检查权限");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // LocationX is sent as the longitude and LocationY as the latitude.
        map.put("longitude", mLoactionMap.get(("LocationX")));
        map.put("latitude", mLoactionMap.get("LocationY"));
        map.put("highQualityBusiness", "1");
        LFShopApi.getInstance().setApiData(this, map).setILFShopListListener(new ILFShopListListener() {
            @Override
            public void showGridList(List<ShopListBean> bean) {
                // The list is cleared and refilled in place because the adapter holds this same
                // list object.
                mShopDatas.clear();
                mShopDatas.addAll(bean);
                mListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 返回当前页面的真实布局
     */
    @Override
    public int getLayout() {
        return R.layout.activity_good_shop_list;
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick({R.id.me_edit_address_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_edit_address_top:
                finish();
                break;
        }
    }
}
