/*
 * Lists the buildings of one community and opens the room picker for the tapped building. The
 * community ID and region type arrive as extras. The list is requested again on every onResume and
 * replaces the adapter's contents. The screen registers itself with AppManager when its data is
 * set up.
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeHouseBuildingAdapter;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

public class MeHouseBuildingActivity extends BaseActivity {
    @BindView(R.id.tv_me_title)
    TextView tvMeTitle;
    @BindView(R.id.rv_me)
    RecyclerView rvMe;

    private MeHouseBuildingAdapter mMeHouseBuildingAdapter;
    private long mCommunityId;
    private int mRegionType;

    @Override
    protected void getIntentData(Intent intent) {
        // Both default to 0 when missing. The region type is used only in the building request and
        // is not passed on to the room screen.
        mCommunityId = intent.getLongExtra("communityId", 0);
        mRegionType = intent.getIntExtra("regionType", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        AppManager.getAppManager().addActivity(this);
        tvMeTitle.setText("选择楼栋");
        rvMe.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeHouseBuildingAdapter = new MeHouseBuildingAdapter(mContext, R.layout.adapter_me_house_region_item, new ArrayList<>());
        // Each tap forwards the community ID and the tapped item's building number to
        // MeHouseRoomActivity.
        mMeHouseBuildingAdapter.setAdapterItemOnclickListener((bean, position, v) -> {
            startActivity(new Intent(this, MeHouseRoomActivity.class)
                    .putExtra("communityId", mCommunityId)
                    .putExtra("buildingNumber", bean.buildingNumber)
            );
        });
        rvMe.setAdapter(mMeHouseBuildingAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen. The callback uses the adapter built in initData,
        // so initData must have run first.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {

        MeHouseApi.getInstance()
                .setApiData(this, mCommunityId, mRegionType)
                .meHouseBuildingListener(list -> {
                    mMeHouseBuildingAdapter.clearOldDataAndAddNewData(list);
                });
    }

    @OnClick(R.id.ry_me_house)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_me_house:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_region;
    }


}
