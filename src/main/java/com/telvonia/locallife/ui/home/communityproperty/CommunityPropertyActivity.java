/*
 * Community property menu: shows the stored community name, the property manager's contact name
 * and phone, and a four-column grid with two fixed entries. Both entries open
 * OwnerFeedbackActivity, passing the int extra "type" as 1 for the first and 2 for the second. The
 * manager contact is requested in onResume, so it refreshes each time the screen comes back to the
 * front. That request uses the community id that initData reads from storage.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.home.CommunityManagerUserBean;
import com.example.networklibrary.network.api.bean.home.CommunityPropertyBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.CommunityPropertyAdapter;
import com.telvonia.locallife.api.me.info.ICommunityManagerContractLitener;
import com.telvonia.locallife.api.me.info.MeUserInfoApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CommunityPropertyActivity extends BaseActivity {

    @BindView(R.id.ly_community_property_back)
    LinearLayout mBackLL;
    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_phone)
    TextView mPhoneTv;
    @BindView(R.id.tv_community_name)
    TextView mCommunityName;

    /**
     * Stored community id, read in initData and sent with the manager contact request.
     */
    long mCommunityId;

    /**
     * Fixed menu entries; their list order decides which position the click handler switches on.
     */
    List<CommunityPropertyBean> mDatas = new ArrayList<CommunityPropertyBean>();
    CommunityPropertyAdapter mAdapter;

    @OnClick(R.id.ly_community_property_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_community_property_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_property;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not just once, so contact changes show after returning
        // from another screen.
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        // The listener only fills the name and phone views, overwriting them each time a result
        // arrives.
        MeUserInfoApi.getInstance().setApiData(this, mCommunityId).communityManagerListener(new ICommunityManagerContractLitener() {
            @Override
            public void communityManagerContract(CommunityManagerUserBean communityManagerUserBean) {
                Log.d("TAG", "communityManagerContract: ===" + new Gson().toJson(communityManagerUserBean));
                mNameTv.setText(communityManagerUserBean.contactName);
                mPhoneTv.setText(communityManagerUserBean.contactDetails);
            }
        });
    }

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        // The community name is prefixed with a fixed label and read once here, so it does not
        // refresh on resume.
        mCommunityName.setText("当前小区:" + MMKVUtil.getStringValuePN("communityName"));
        mDatas.add(new CommunityPropertyBean(R.drawable.customer_callback, "业主反馈"));
        mDatas.add(new CommunityPropertyBean(R.drawable.repair_online, "在线报修"));

        mAdapter = new CommunityPropertyAdapter(R.layout.item_community_property, mDatas);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow mDatas order: 0 sends type 1, 1 sends type 2, and any other
                // position does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(CommunityPropertyActivity.this, OwnerFeedbackActivity.class).putExtra("type", 1));
                        break;
                    case 1:
                        startActivity(new Intent(CommunityPropertyActivity.this, OwnerFeedbackActivity.class).putExtra("type", 2));
                        break;
                }
            }
        });
    }
}
