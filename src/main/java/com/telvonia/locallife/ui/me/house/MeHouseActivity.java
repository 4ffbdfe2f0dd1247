/*
 * Shows the user's bound houses as a list, or an empty-state layout when there are none. initData
 * builds the RecyclerView adapter and its item click handling. onResume calls initNetWork, which
 * fetches the list from MeHouseApi and either fills the adapter or shows the empty state. Deleting
 * a house asks for confirmation in MeDelBuildingDialog, calls the unbind API and then reloads the
 * list. The back button closes the screen, and both add buttons open CommunityActivity with type
 * "addHouse".
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.adapter.me.MeHouseListAdapter;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.dialog.MeDelBuildingDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.view.ShadowDrawable;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * @ClassName MeHouseActivity
 * @Description 我的房屋
 */
public class MeHouseActivity extends BaseFragmentActivity {

    /**
     * These fields are assigned directly by MeHouseActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.tv_me_house_add)
    TextView tvMeHouseAdd;
    @BindView(R.id.ly_me_house)
    LinearLayout lyMeHouse;
    @BindView(R.id.ly_me)
    LinearLayout lyMe;
    @BindView(R.id.ly_me_house_add)
    LinearLayout lyMeHouseAdd;
    @BindView(R.id.rv_me_house)
    RecyclerView rvMeHouse;

    /**
     * Created in initData with an empty list; the non-empty branch of initNetWork dereferences it,
     * so it relies on initData having run before a list result arrives.
     */
    private MeHouseListAdapter mMeHouseListAdapter;


    @Override
    public void initData() {
        // Registers this screen with AppManager, the same manager whose finishAllActivity
        // MeHouseAddBuildingActivity calls after a successful binding.
        AppManager.getAppManager().addActivity(this);
        rvMeHouse.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeHouseListAdapter = new MeHouseListAdapter(mContext, R.layout.adapter_me_house_list_item, new ArrayList<>());
        // views[0] is the clicked child view of the row, and its id selects between delete and
        // more; data is the row's bean.
        mMeHouseListAdapter.setAdapterItemOnclickListener((data, position, views) -> {
            switch (views[0].getId()) {
                case R.id.adapter_me_house_list_delete:
                    new MeDelBuildingDialog(mContext).setDialogListener(objects -> {
                        // The dialog passes the clicked button view as objects[0].
                        switch (((View) objects[0]).getId()) {

                            case R.id.dg_me_del_building_no: // 取消按钮
                                // Cancel only logs the memberId and makes no request.
                                Log.e("memberId--->", data.memberId + "");
                                break;
                            case R.id.dg_me_del_building_yes: // 解绑住户
                                // A result of 1 means the unbind succeeded; the list is then
                                // reloaded through initNetWork so the removed row disappears, and
                                // a failure only shows the server message.
                                MeHouseApi.getInstance().setApiData(MeHouseActivity.this, data.memberId).meDelBuildingListener((message, result) -> {
                                    if (result == 1) {
                                        initNetWork();
                                        MyToast.successShortToast(message);
                                    } else {
                                        MyToast.errorShortToast(message);
                                    }
                                });
                                break;
                        }
                    }).show();
                    break;
                case R.id.adapter_me_house_list_more:
                    // The address extra joins community and room with no separator, e.g. "Garden"
                    // + "3-501" gives "Garden3-501".
                    startActivity(new Intent(MeHouseActivity.this, MeHouseMemberListActivity.class)
                            .putExtra("memberId", data.memberId)
                            .putExtra("address", data.community + data.room)
                            .putExtra("memberType", data.memberType));
                    break;
            }
        });
        rvMeHouse.setAdapter(mMeHouseListAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume so that changes made in the add flow or member list show up on
        // return; this runs before super.onResume.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        MeHouseApi.getInstance().setApiData(this).meHouseListListener(meHouseListBeans -> {
            // Empty result: show the placeholder layouts, hide the rounded add button and the
            // list, and draw a shadow behind the empty-state add card.
            if (meHouseListBeans.size() == 0) {
                lyMeHouse.setVisibility(View.VISIBLE);
                lyMe.setVisibility(View.VISIBLE);
                tvMeHouseAdd.setVisibility(View.GONE);
                rvMeHouse.setVisibility(View.GONE);
                ShadowDrawable.setShadowDrawable(lyMeHouseAdd, R.color.colorWhite, R.dimen.x12, R.color.shad_gray, R.dimen.x12, R.dimen.x0, R.dimen.y6);
            } else {
                // Non-empty result: hide the placeholders and replace the adapter's old rows with
                // the new ones.
                lyMeHouse.setVisibility(View.GONE);
                lyMe.setVisibility(View.GONE);
                tvMeHouseAdd.setVisibility(View.VISIBLE);
                rvMeHouse.setVisibility(View.VISIBLE);
                mMeHouseListAdapter.clearOldDataAndAddNewData(meHouseListBeans);
            }

        });
    }


    @OnClick({R.id.ry_me_house, R.id.ly_me_house_add, R.id.tv_me_house_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_me_house: // 返回
                finish();
                break;
            // Both add entry points, the empty-state card and the rounded button, start the same
            // flow.
            case R.id.ly_me_house_add: // 空页面添加房屋
            case R.id.tv_me_house_add: // 圆角添加房屋
                startActivity(new Intent(this, CommunityActivity.class).putExtra("type", "addHouse"));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_house;
    }

}
