/*
 * Shows the owner's list for one type, with title and button labelled by that type, and reloads it
 * from CommunityPropertyApi on every resume, the first load included. Rows and clicks share
 * mDatas: initNetWork refills it in place and notifies the adapter, and a tap reads the row at its
 * position to pass the back id and type to the details screen.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.home.CommunityPropertyFeedBackBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.OwerFeedBackAdapter;
import com.telvonia.locallife.api.community_property.CommunityPropertyApi;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.util.ArrayList;

/**
 * The owner's own feedbacks ("type" 1) or repair reports ("type" 2). A row opens its details, and
 * the add button opens AddFeedBackActivity with the same type. The list reloads on every resume.
 */
public class OwnerFeedbackActivity extends BaseActivity {

    OwerFeedBackAdapter mAdapter;
    /**
     * Handed to the adapter in initData, so it is refilled in place rather than replaced.
     */
    ArrayList<CommunityPropertyFeedBackBean> mDatas = new ArrayList<>();
    int type;

    @Override
    public int getLayout() {
        return R.layout.activity_owner_feedback;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing type means 1; any other value is shown as the repair list.
        type = intent.getIntExtra("type", 1);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        TextView mTitleTv = findViewById(R.id.tv_owner_feedback_title);
        TextView mAddTv = findViewById(R.id.tv_owner_feedback_add);
        if (type == 1) {
            mTitleTv.setText("业主反馈");
            mAddTv.setText("我要反馈");
        } else {
            mTitleTv.setText("在线报修");
            mAddTv.setText("我要报修");
        }
        RecyclerView mRecyclerView = findViewById(R.id.rcl_owner_feedback);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OwerFeedBackAdapter(R.layout.adapter_ower_feedback_item, mDatas);
        // bindToRecyclerView also sets the adapter on the RecyclerView, so no setAdapter call is
        // needed.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, OwnerFeedbackDeatilActivity.class)
                        .putExtra("id", mDatas.get(position).getBackId())
                        .putExtra("type", type)));
        mAddTv.setOnClickListener(v -> startActivity(new Intent(this, AddFeedBackActivity.class).putExtra("type", type)));
        findViewById(R.id.ly_owner_feedback_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add or details screen shows the current list.
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        // onResume runs after onCreate, so mAdapter exists by the first call.
        CommunityPropertyApi.getInstance().setApiData(this, type).communityPropertyListListener(list -> {
            mDatas.clear();
            mDatas.addAll(list);
            // notifyDataSetChanged redraws all rows, an empty response included, which clears the
            // list.
            mAdapter.notifyDataSetChanged();
        });
    }
}
