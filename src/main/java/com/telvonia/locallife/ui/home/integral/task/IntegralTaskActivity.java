/*
 * Lists tasks fetched through IntegralApi's pointTaskListener. initData sets up the RecyclerView
 * with an empty IntegralTaskAdapter, and every onResume calls initNetWork, which requests the list
 * and hands the result to that adapter.
 */
package com.telvonia.locallife.ui.home.integral.task;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.integral.IntegralTaskAdapter;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

public class IntegralTaskActivity extends BaseActivity{

    @BindView(R.id.rv_integral_task)
    RecyclerView rvIntegralTask;

    private IntegralTaskAdapter mIntegralTaskAdapter;

    @Override
    public void initData() {
        rvIntegralTask.setLayoutManager(new MyLinearLayoutManager(mContext));
        mIntegralTaskAdapter = new IntegralTaskAdapter(mContext, R.layout.adapter_integral_task,
                new ArrayList<>());
        rvIntegralTask.setAdapter(mIntegralTaskAdapter);
    }

    @Override
    protected void onResume() {
        // The callback writes into mIntegralTaskAdapter, so this fetch relies on initData having
        // already created the adapter. Running it on each resume refreshes the tasks whenever the
        // screen returns to the foreground.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        IntegralApi.getInstance().setApiData(this)
                .pointTaskListener(data ->
                        mIntegralTaskAdapter.clearOldDataAndAddNewData(data));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integral_task;
    }
}
