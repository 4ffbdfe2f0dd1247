/*
 * Lists the communities the user belongs to and refetches them on each resume through initNetWork,
 * which replaces the adapter's rows. Tapping an item sends a delete request for that community's
 * id. On success it resets a per-community stored flag and reloads the list. Toggling an item's
 * switch sends whether messages from that community should be received.
 */
package com.telvonia.locallife.ui.me.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.community.MeUpdateStatusBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.adapter.me.MeCommunityAdapter;
import com.telvonia.locallife.api.me.community.MeCommunityApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

public class MeCommunityActivity extends BaseActivity {


    @BindView(R.id.rv_me_community)
    RecyclerView rvMeCommunity;
    private MeCommunityAdapter mMeCommunityAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_me_community;
    }

    @Override
    protected void onResume() {
        // Refreshes each time the screen returns, so changes made on another screen show up on
        // return.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        final MeCommunityActivity activity = this;
        MeCommunityApi.getInstance()
                .setApiData(this)
                .meCommunityListListener((list) -> {
                    // Relies on initData having created the adapter; each response replaces all
                    // rows.
                    activity.mMeCommunityAdapter.clearOldDataAndAddNewData(list);
                });
    }

    @Override
    public void initData() {
        final MeCommunityActivity activity = this;
        // One request body is shared by every switch toggle, and both of its fields are
        // overwritten before each send.
        MeUpdateStatusBean bean = new MeUpdateStatusBean();
        rvMeCommunity.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeCommunityAdapter = new MeCommunityAdapter(mContext, R.layout.adapter_me_community_item, new ArrayList<>());
        mMeCommunityAdapter.setAdapterItemOnclickListener((meCommunityListBean, integer, view) -> MeCommunityApi.getInstance()
                .setApiData(activity, meCommunityListBean.communityId)
                .meDeleteUserCommunityListListener((msg, code) -> {
                    if (code == 1) {
                        // Success is code 1. The key is "communityDialog" plus the id, so id 12
                        // gives "communityDialog12"; it is set to false before the list reloads.
                        // Any other code shows the server's message instead.
                        MMKVUtil.setBoolKvPN("communityDialog"+meCommunityListBean.communityId,false);
                        activity.initNetWork();
                    } else {
                        MyToast.promptShortToast(msg);
                    }
                }));
        mMeCommunityAdapter.setAdapterItemOnCheckedListener((meCommunityListBean, isChecked) -> {
            if (isChecked) {
                bean.communityId = meCommunityListBean.communityId;
                // 1 asks to receive messages from this community, 0 to stop.
                bean.isReceiveMessage = 1;
                activity.upDateStatus(bean);
            } else {
                bean.communityId = meCommunityListBean.communityId;
                bean.isReceiveMessage = 0;
                activity.upDateStatus(bean);
            }
        });
        rvMeCommunity.setAdapter(mMeCommunityAdapter);
    }

    private void upDateStatus(MeUpdateStatusBean bean) {
        MeCommunityApi.getInstance()
                .setApiData(this, bean)
                .meUpdateStatusListListener((msg, status) -> {
                    // Only status 0 produces a toast, which shows the server message as a success;
                    // other statuses stay silent.
                    if (status == 0) {
                        MyToast.successLongToast(msg);
                    }
                });
    }

    @OnClick({R.id.ry_me_community, R.id.me_community_add})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ry_me_community) {
            finish();
        } else if (i == R.id.me_community_add) {
            // The type extra tells CommunityActivity which screen opened it; the list here
            // refreshes on return through onResume.
            startActivity(new Intent(this, CommunityActivity.class)
                    .putExtra("type", "meCommunity"));
        }
    }
}
