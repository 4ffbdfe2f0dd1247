/*
 * Lists the usage records of the device whose id comes from the "MID" intent extra. initData sets
 * up a vertical list, binds the adapter to mDatas, and calls queryData. queryData asks LfmfApi for
 * the records and appends the returned list into mDatas before refreshing the adapter. The back
 * view finishes the activity.
 */
package com.telvonia.locallife.ui.video;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.lfmf.DeviceUsedRecordBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.IUsedRecordListener;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceUsedRecordActivity extends BaseActivity {
    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;
    DeviceRecordAdapter mAdapter;
    /**
     * The list the adapter displays; it is filled only through queryData's callback.
     */
    ArrayList<DeviceUsedRecordBean> mDatas=new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_device_used_record;
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceRecordAdapter(R.layout.lv_open_lock_record_item, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //接口请求使用记录
        queryData();
    }

    private void queryData() {
        Log.d("TAG", "queryData: =="+getIntent().getStringExtra("MID"));
        // setApiData receives this activity and the device id before deviceUsedRecord runs;
        // results arrive through showList.
        LfmfApi.getInstance().setApiData(this,getIntent().getStringExtra("MID")).deviceUsedRecord(new IUsedRecordListener() {
            @Override
            public void showList(List<DeviceUsedRecordBean> beanList) {
                Log.d("TAG", "showList: ==="+new Gson().toJson(beanList));
               // Appends rather than replaces, so the list holds exactly one batch only as long as
               // queryData runs once, as it does from initData.
               mDatas.addAll(beanList);
                mAdapter.notifyDataSetChanged();


            }
        });
    }

    @OnClick({R.id.rl_facility_detail_back})
    public void onClick(View view){
        // Only the back view is handled.
        switch (view.getId()){
            case R.id.rl_facility_detail_back:
                finish();
                break;
        }
    }
}
