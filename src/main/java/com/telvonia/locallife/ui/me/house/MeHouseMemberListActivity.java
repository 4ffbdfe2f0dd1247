/*
 * Shows the members attached to one household entry, along with its address. From here the user
 * can delete a member, open a member's validity settings, or add a new member. The member ID,
 * address and member type arrive as extras. The list is fetched again on every onResume, so it
 * refreshes after returning from the add or settings screens. Deleting asks for confirmation in a
 * dialog and reloads the list only after the server reports success.
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeHouseMemberListAdapter;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.MeDelBuildingDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

public class MeHouseMemberListActivity extends BaseActivity {
    @BindView(R.id.tv_me_house_address)
    TextView tvAddress;
    @BindView(R.id.rv_me_house_member_list)
    RecyclerView rvMe;

    private MeHouseMemberListAdapter mMeHouseMemberListAdapter;
    private long mMemberId;
    private String mAddress;        //地址
    private int mMemberType;        //成员身份

    @Override
    protected void getIntentData(Intent intent) {
        // These are 0 or null when the extras are missing. mMemberId keys the list request and is
        // passed to both child screens; mMemberType goes only to the add screen, where it chooses
        // which sections show.
        mMemberId = intent.getLongExtra("memberId", 0);
        mAddress = intent.getStringExtra("address");
        mMemberType = intent.getIntExtra("memberType", 0);
        super.getIntentData(intent);
    }

    @Override
    protected void onResume() {
        initNetWork();
        super.onResume();
    }

    @Override
    public void initData() {

        tvAddress.setText(mAddress);
        rvMe.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeHouseMemberListAdapter =
                new MeHouseMemberListAdapter(mContext, R.layout.adapter_me_house_member_list_item, new ArrayList<>());
        mMeHouseMemberListAdapter.setAdapterItemOnclickListener((bean, position, v) -> {
            // The adapter reports the tapped child view as the first element of v, and the switch
            // branches on its ID. Taps on any other ID do nothing.
            switch (v[0].getId()) {
                case R.id.adapter_me_house_list_delete:
                    /**
                     * 去删除楼栋弹窗
                     */

                    new MeDelBuildingDialog(mContext).setDialogListener(args -> {
                        // The dialog passes the clicked button as its first argument. Only the yes
                        // button sends the delete request for the tapped item's memberId; the no
                        // button just logs that ID.
                        switch (((View) args[0]).getId()) {
                            case R.id.dg_me_del_building_yes:
                                MeHouseApi.getInstance()
                                        .setApiData(this, bean.memberId)
                                        .meDelBuildingListener((str, code) -> {
                                            // Code 1 reloads the list so the deleted entry
                                            // disappears. Both outcomes show the server's message
                                            // text.
                                            if (code == 1) {
                                                initNetWork();
                                                MyToast.successShortToast(str);
                                            } else {
                                                MyToast.errorShortToast(str);

                                            }
                                        });
                                break;

                            case R.id.dg_me_del_building_no:
                                Log.e("memberId--->", bean.memberId + "");
                                break;
                        }

                    }).show();


                    break;
                case R.id.adapter_me_house_list_more:
                    // Passes this screen's member ID as userMemberId and the tapped row's ID as
                    // memberId, so the next screen gets both.
                    startActivity(new Intent(this, MeHouseSetValidPeriodActivity.class)
                            .putExtra("userMemberId", mMemberId)
                            .putExtra("memberId", bean.memberId));
                    break;
            }
        });
        rvMe.setAdapter(mMeHouseMemberListAdapter);
    }

    @Override
    protected void initNetWork() {


        MeHouseApi.getInstance()
                .setApiData(this, mMemberId)
                .meMemberListListener(list -> {
                    mMeHouseMemberListAdapter.clearOldDataAndAddNewData(list);
                });
    }

    @OnClick({R.id.ry_me_add_house, R.id.bt_me_add_house_member})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_me_add_house_member:
                startActivity(new Intent(this, MeHouseAddMemberActivity.class)
                        .putExtra("memberType", mMemberType)
                        .putExtra("memberId", mMemberId));
                break;
            case R.id.ry_me_add_house:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_member_list;
    }


}
