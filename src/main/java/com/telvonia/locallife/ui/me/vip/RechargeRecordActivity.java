/*
 * Lists either recharge or spending records, chosen by the "type" intent extra. initData reads the
 * extra and binds the adapter to a shared list, then picks the request code and title from it.
 * Each reply appends its records to the list and notifies the adapter.
 */
package com.telvonia.locallife.ui.me.vip;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.me.Vip.ChargeRecordBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.vip.IChargeRecordListener;
import com.telvonia.locallife.api.vip.VipApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.me.vip.adapter.RechargeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {

    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    ArrayList<ChargeRecordBean> mDatas = new ArrayList<>();

    RechargeRecordAdapter mAdapter;

    /**
     * Replaced in initData by the intent extra, which must be present because equals is called on
     * it.
     */
    String type = "";

    @Override
    public int getLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        mAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);

        // For example, "charge" sends code 2 with the recharge title, while any other value,
        // including a different letter case, sends code 1.
        if (type.equals("charge")) {
            queryData("2");
            mTitleTv.setText("充值记录");
        } else {
            queryData("1");
            mTitleTv.setText("消费记录");
        }

    }

    /**
     * 1消费记录，2充值记录
     */
    private void queryData(String s) {
        VipApi.getInstance()
                .setApiData(this, s)
                .setIChargeRecordListener(new IChargeRecordListener() {
                    @Override
                    public void showRecord(List<ChargeRecordBean> list) {
                        // Appends without clearing; initData sends one query, so the list starts
                        // from its empty initial state.
                        mDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


}
