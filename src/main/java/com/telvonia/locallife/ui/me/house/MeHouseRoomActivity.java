/*
 * Lists the rooms of one building in a community and, when a room is tapped, opens the
 * add-building screen. That screen gets the community id and the room's id, community name, region
 * type name, building number, unit number and room number. The community id and building number
 * come from the launching intent. The room list is requested again on every resume and given to
 * the adapter whole. The screen reuses the region screen's layout and row layout, so only the
 * title text set in initData tells the two screens apart.
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRoomBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeHouseRoomAdapter;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MeHouseRoomActivity extends BaseActivity {
    @BindView(R.id.tv_me_title)
    TextView tvMeTitle;
    @BindView(R.id.rv_me)
    RecyclerView rvMe;

    private MeHouseRoomAdapter mMeHouseRoomAdapter;
    private long mCommunityId;
    /**
     * Null when the intent has no "buildingNumber" extra; it goes into the request unchanged.
     */
    private String mBuildingNumber;

    @Override
    public int getLayout() {
        // This layout supplies the tv_me_title, rv_me and ry_me_house views that are bound here.
        return R.layout.activity_me_house_region;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mCommunityId = intent.getLongExtra("communityId", 0);
        mBuildingNumber = intent.getStringExtra("buildingNumber");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        AppManager.getAppManager().addActivity(this);

        tvMeTitle.setText("选择房号");

        rvMe.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeHouseRoomAdapter = new MeHouseRoomAdapter(mContext, R.layout.adapter_me_house_region_item, new ArrayList<>());
        // Every value sent on comes from the tapped bean, except the community id, which comes
        // from this screen's intent.
        mMeHouseRoomAdapter.setAdapterItemOnclickListener((bean, position, views) -> {
            startActivity(new Intent(MeHouseRoomActivity.this, MeHouseAddBuildingActivity.class)
                    .putExtra("communityId", mCommunityId)
                    .putExtra("roomId", bean.roomId)
                    .putExtra("communityName", bean.communityName)
                    .putExtra("regionTypeName", bean.regionTypeName)
                    .putExtra("buildingNumber", bean.buildingNumber)
                    .putExtra("unitNumber", bean.unitNumber)
                    .putExtra("roomNumber", bean.roomNumber));
        });
        rvMe.setAdapter(mMeHouseRoomAdapter);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every return to the screen, so the rooms reload after the
        // add-building screen closes.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // Uses the three-argument setApiData, which adds the building number to the community id.
        MeHouseApi.getInstance().setApiData(this, mCommunityId, mBuildingNumber).meHouseRoomListener((List<MeHouseRoomBean> meHouseRegionList) -> {
            // The callback hands the full room list to the adapter in one call.
            mMeHouseRoomAdapter.clearOldDataAndAddNewData(meHouseRegionList);
        });
    }

    @OnClick({R.id.ry_me_house})
    void onClick(View view) {
        if (view.getId() == R.id.ry_me_house) {
            finish();
        }
    }
}
