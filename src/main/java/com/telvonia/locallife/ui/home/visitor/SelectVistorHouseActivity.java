/*
 * Lists the user's houses in a RecyclerView and returns the tapped row's address to the caller.
 * The list comes from the AddVisitorAPI house query and is appended to mDatas. The adapter is then
 * notified, and the click handler reads from the same mDatas by position. The activity closes once
 * an address is returned.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.addVisitor.AddVisitorAPI;
import com.telvonia.locallife.api.home.addVisitor.ISelectVisitorHouseListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择住址
 */
public class SelectVistorHouseActivity extends BaseActivity {
    @BindView(R.id.rcl_house)
    RecyclerView mRecyclerView;
    SelectVisitorHouseAdapter mAdapter;
    /**
     * Handed to the adapter and indexed by click position, so appending here is what makes new
     * rows appear and what keeps positions matched to addresses.
     */
    List<HouseBean> mDatas = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_select_vistor_house;
    }

    @Override
    public void initData() {
        mAdapter = new SelectVisitorHouseAdapter(R.layout.item_select_house_visitor, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set first; bindToRecyclerView then attaches the adapter to the
        // list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        queryData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("address", mDatas.get(position).getAddress());
                // Result code 1 is not RESULT_OK. AddVisitorActivity ignores the code and only
                // reads the "address" extra.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void queryData() {
        AddVisitorAPI.getInstance().setApiData(this,"").setHouseListener(new ISelectVisitorHouseListener() {
            @Override
            public void showHouse(List<HouseBean> houseBeans) {
                Log.d("TAG", "showHouse: ===" + new Gson().toJson(houseBeans));

                // Appends rather than replaces, so rows accumulate if the listener fires more than
                // once.
                mDatas.addAll(houseBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
