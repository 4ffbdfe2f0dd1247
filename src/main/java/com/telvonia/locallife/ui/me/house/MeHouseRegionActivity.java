/*
 * Lists the regions of one community and, when a row is tapped, opens the building screen with the
 * community id and that region's type. The community id comes from the launching intent. initData
 * builds an empty list, and every onResume fetches the regions again and hands the result to the
 * adapter. The back row only finishes the screen.
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.house.MeHouseRegionBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeHouseRegionAdapter;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MeHouseRegionActivity extends BaseActivity {
    @BindView(R.id.tv_me_title)
    TextView tvMeTitle;
    @BindView(R.id.rv_me)
    RecyclerView rvMe;

    private MeHouseRegionAdapter mMeHouseRegionAdapter;
    /**
     * Stays 0 when the launching intent has no "communityId" extra, and that 0 is then used for
     * the request and for the next screen's intent.
     */
    private long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_region;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mCommunityId = intent.getLongExtra("communityId", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        AppManager.getAppManager().addActivity(this);

        tvMeTitle.setText("选择区域");

        rvMe.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The list starts empty; rows appear only after the request in initNetWork returns.
        mMeHouseRegionAdapter = new MeHouseRegionAdapter(mContext, R.layout.adapter_me_house_region_item, new ArrayList<>());
        // Only the tapped bean's regionType is passed on; the position and views arguments are not
        // used.
        mMeHouseRegionAdapter.setAdapterItemOnclickListener((bean, position, views) -> {
            startActivity(new Intent(MeHouseRegionActivity.this, MeHouseBuildingActivity.class)
                    .putExtra("communityId", mCommunityId)
                    .putExtra("regionType", bean.regionType));
        });
        rvMe.setAdapter(mMeHouseRegionAdapter);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from the building screen reloads the regions before
        // super.onResume.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // The request is keyed by the community id alone, and the callback gets the whole region
        // list.
        MeHouseApi.getInstance().setApiData(this, mCommunityId).meHouseRegionListener((List<MeHouseRegionBean> meHouseRegionList) -> {
            // The whole list goes to clearOldDataAndAddNewData at once; nothing is filtered here.
            mMeHouseRegionAdapter.clearOldDataAndAddNewData(meHouseRegionList);
        });
    }

    @OnClick({R.id.ry_me_house})
    void onClick(View view) {
        if (view.getId() == R.id.ry_me_house) {
            finish();
        }
    }
}
