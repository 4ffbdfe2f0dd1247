/*
 * Shows a grid of shop categories above a list of shops near the device. initData reads the
 * location once, requests the category grid, sets up both adapters over lists held in fields, and
 * one second later loads the default shop list. Tapping the first category reloads that default
 * list; any other category loads its own list only when it is open. Both list queries send the
 * stored longitude and latitude, replace mShopDatas in place and refresh the adapter, and tapping
 * a shop opens ProductDetailActivity with its id.
 */
package com.telvonia.locallife.ui.home.shop;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.home.ShopListBean;
import com.example.networklibrary.network.api.bean.shop.ShopGridBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.shop.ShopListAdapter;
import com.telvonia.locallife.adapter.shop.ShopGridAdapter;
import com.telvonia.locallife.api.home.shop.ILFShopListListener;
import com.telvonia.locallife.api.home.shop.IShopGridListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopActivity extends BaseActivity {
    ShopListAdapter mListAdapter;

    ShopGridAdapter mAdapter;
    /**
     * Backing lists for the two adapters; they are changed in place and never reassigned, since
     * each adapter was handed these same instances.
     */
    List<ShopGridBean> mDatas = new ArrayList<>();
    ArrayList<ShopListBean> mShopDatas = new ArrayList<>();
    @BindView(R.id.iv_coupons)
    ImageView mDiscountIv;
    @BindView(R.id.rcl_type)
    RecyclerView mTypeRcl;
    @BindView(R.id.rcl_list)
    RecyclerView mRecyclerView;

    /**
     * Empty when no location is available. In that case the list queries show a toast and send
     * nothing.
     */
    Map<String, String> mLoactionMap;

    @Override
    public int getLayout() {
        return R.layout.activity_shop;
    }

    @Override
    public void initData() {
        // Read once here; every later query reuses this snapshot and does not refresh the
        // location.
        mLoactionMap = TencentLoactionUtils.getInstance().getLocation(this);
        //顶部
        mTypeRcl.setLayoutManager(new GridLayoutManager(this, 4));
        // The grid response appends to mDatas and notifies mAdapter, which is created just below.
        queryGridData();
        mAdapter = new ShopGridAdapter(R.layout.item_community_property, mDatas);
        mAdapter.bindToRecyclerView(mTypeRcl);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the default entry and reloads the same list as the startup query;
                // other entries are queried by showId only when isOpen is 1, otherwise a
                // not-yet-open toast is shown.
                if (position == 0)
                    queryIndex();
                else {

                    if (mDatas.get(position).getIsOpen() == 1)
                        queryTypeList(mDatas.get(position).getShowId());

                    else
                        toastShortMessage("暂未开放");
                }

            }
        });

        //底部

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new ShopListAdapter(R.layout.item_shop, mShopDatas);
        mListAdapter.bindToRecyclerView(mRecyclerView);
        // Shown by the adapter while mShopDatas is empty, for example before the first response
        // arrives.
        mListAdapter.setEmptyView(R.layout.empty_shop);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped shop's lifeId as "id", together with type "1".
                startActivity(new Intent(ShopActivity.this, ProductDetailActivity.class)
                        .putExtra("id", mShopDatas.get(position).getLifeId())

                        .putExtra("type", "1")

                );
            }
        });

        //默认选择
        new Handler().postDelayed(new Runnable() {
            // The Handler is bound to the looper of the thread that created it, so this runs there
            // 1000 ms after initData posted it.
            @Override
            public void run() {
                queryIndex();
            }
        }, 1000);


    }

    /**
     * 生活零售首页
     */
    private void queryIndex() {
        // Returning here leaves the shown list as it was.
        if (mLoactionMap.isEmpty()) {
            toastShortMessage("未获取到位置信息,请检查权限");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // LocationX is sent as longitude and LocationY as latitude; for example LocationX 116.4
        // and LocationY 39.9 send longitude 116.4 and latitude 39.9.
        map.put("longitude", mLoactionMap.get("LocationX"));
        map.put("latitude", mLoactionMap.get("LocationY"));

        // The coordinates are also saved in MMKV under the same keys, but only by this default
        // query, not by queryTypeList.
        MMKVUtil.setStringKv("LocationX", mLoactionMap.get("LocationX"));
        MMKVUtil.setStringKv("LocationY", mLoactionMap.get("LocationY"));


        LFShopApi.getInstance().
                setApiData(this, map)
                .setFirstListener(new ILFShopListListener() {
                    @Override
                    public void showGridList(List<ShopListBean> datas) {
                        Log.d("TAG", "showGridList: -=---" + new Gson().toJson(datas));

                        // Clearing and then adding keeps the adapter's list instance, so each
                        // response replaces the shown shops instead of appending to them.
                        mShopDatas.clear();
                        mShopDatas.addAll(datas);
                        mListAdapter.notifyDataSetChanged();

                    }
                });


    }

    //生活零售分类

    private void queryTypeList(String showId) {
        if (mLoactionMap.isEmpty()) {
            toastShortMessage("未获取到位置信息,请检查权限");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", mLoactionMap.get("LocationX"));
        map.put("latitude", mLoactionMap.get("LocationY"));
        // Same request as queryIndex plus the category's showId, delivered through a separate
        // listener setter.
        map.put("showId", showId);

        LFShopApi.getInstance().
                setApiData(this, map)
                .setILFShopListListener(new ILFShopListListener() {
                    @Override
                    public void showGridList(List<ShopListBean> datas) {
                        Log.d("TAG", "showGridList: -=---" + new Gson().toJson(datas));

                        mShopDatas.clear();
                        mShopDatas.addAll(datas);
                        mListAdapter.notifyDataSetChanged();

                    }
                });


    }

    //顶部
    private void queryGridData() {
        LFShopApi.getInstance().
                setApiData(this, "null")
                .setIShopGridListener(new IShopGridListener() {
                    @Override
                    public void showGridList(List<ShopGridBean> datas) {
                        Log.d("TAG", "showGridList: ====" + new Gson().toJson(datas));
                        // Appends without clearing, so the grid would repeat entries if this ran
                        // twice; here it is called only from initData.
                        mDatas.addAll(datas);
                        mAdapter.notifyDataSetChanged();

                    }
                });

    }


    @OnClick({R.id.ly_community_ownerfeed_back, R.id.iv_coupons, R.id.iv_shop})
    public void onClick(View view) {
        // The three bound click targets are told apart by view id.
        switch (view.getId()) {
            case R.id.ly_community_ownerfeed_back:
                finish();
                break;
            case R.id.iv_coupons:
                startActivity(new Intent(this, CouponsCenterActivity.class));
                break;
            case R.id.iv_shop:
                startActivity(new Intent(this, GoodShopListActivity.class));
                break;
        }
    }
}
