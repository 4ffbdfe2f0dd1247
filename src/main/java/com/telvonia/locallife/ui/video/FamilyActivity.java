/*
 * Lists the members of one device's family and lets the user remove members who are not the admin.
 * The device comes from the MID extra. onResume reloads the list through queryFamilyListListener
 * and refills mList in place, so the adapter, which holds the same list, sees the change. The
 * footer row opens ImpowerActivity for the same MID. A long press opens a delete dialog. The
 * member is then found by mobile number, both on confirm and when the server answers, because the
 * list can be reloaded between those steps.
 */
package com.telvonia.locallife.ui.video;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.videolibra.video.bean.device.FamilyListBean;
import com.example.videolibra.video.refreshlayout.RefreshLayout;
import com.telvonia.locallife.ImpowerActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.IFamilyListListener;
import com.telvonia.locallife.api.lfmf.IRemovePersonListener;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.MyDialog;
import com.telvonia.locallife.toast.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FamilyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;
    /**
     * The adapter is given this same list object, so it must be mutated in place rather than
     * reassigned.
     */
    private List<FamilyListBean> mList = new ArrayList<>();
    private FailyItemAdapter familyAdapter;
    View mFooterView;
    String mId;
    MyDialog delDialog;
    int poi;

    @Override
    public int getLayout() {
        return R.layout.activity_family;
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("MID");

        // slv_family_item is the row layout that FailyItemAdapter fills.
        familyAdapter = new FailyItemAdapter(R.layout.slv_family_item, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFooterView = LayoutInflater.from(FamilyActivity.this).inflate(R.layout.layout_family_bottom, null);
        familyAdapter.bindToRecyclerView(mRecyclerView);
        // The footer sits after all member rows, and tapping it opens ImpowerActivity with this
        // screen's MID.
        familyAdapter.setFooterView(mFooterView);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FamilyActivity.this, ImpowerActivity.class).putExtra("MID",mId));
            }
        });
        familyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with master value 1 cannot be deleted; they get an error toast instead of
                // the dialog.
                if (mList.get(position).getMaster() == 1) {
                    MyToast.errorShortToast("管理员用户不可删除");
                } else {
                    showDiaglog(position);
                }
                // Returning false means the long press is not reported as consumed.
                return false;
            }
        });

    }

    /**
     * The row's mobile is captured when the dialog is built. Confirm deletes that member's
     * current row and dismisses; cancel only dismisses.
     */
    private void showDiaglog(int pos) {
        Object mobile = mList.get(pos).getMobile();
        delDialog = new MyDialog(this, getWindowManager(), Gravity.CENTER);
        delDialog.initDialog();
        delDialog.setContentText(getResources().getString(R.string.family_member_del_prompt));
        delDialog.setOnConfirmClickListener(new MyCallback() {
            @Override
            public void exec(Object... args) {
                // The position from the long press may be stale if onResume reloaded the list
                // while the dialog was open, so the row is looked up again by mobile. If the
                // member is gone, nothing is sent.
                int idx = indexOfMobile(mobile);
                if (idx >= 0) {
                    delFamily(idx);
                }
                delDialog.setDismiss();
            }
        });
        delDialog.setOnCancelClickListener(new MyCallback() {
            @Override
            public void exec(Object... args) {
                delDialog.setDismiss();
            }
        });
    }

    private void delFamily(int pos) {
        Object mobile = mList.get(pos).getMobile();
        // The removal request carries the device MID and the member's mobile, in that order.
        Object[] params = {mId, mobile};
        LfmfApi.getInstance().setApiData(FamilyActivity.this, params).removePersonListener(new IRemovePersonListener() {
            @Override
            public void showRemoveResult(int code, String msg) {
                if (code == 1) {
                    MyToast.successShortToast("删除成功");
                    // The list can change while the request runs. The row is found again by
                    // mobile, and nothing is removed if a reload has already dropped it.
                    int idx = indexOfMobile(mobile);
                    if (idx >= 0) {
                        mList.remove(idx);
                    }
                    familyAdapter.notifyDataSetChanged();
                } else {
                    MyToast.errorShortToast(msg);
                }
            }
        });
    }

    /**
     * Linear scan that returns the first matching row, or -1 if there is none. Objects.equals lets
     * a null mobile match a row whose mobile is null. Example: with mobiles [A, B, C], C gives 2;
     * after a reload to [A, C], C gives 1.
     */
    private int indexOfMobile(Object mobile) {
        for (int i = 0; i < mList.size(); i++) {
            if (Objects.equals(mList.get(i).getMobile(), mobile)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFamilyList();
    }

    @OnClick({R.id.rl_family_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_family_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Reloads the same way onResume does; onLoad below does nothing.
        getFamilyList();
    }

    @Override
    public void onLoad() {

    }

    private void getFamilyList() {
        Log.d("TAG", "getFamilyList: ===" + mId);
        LfmfApi.getInstance()
                .setApiData(FamilyActivity.this, mId)
                .queryFamilyListListener(new IFamilyListListener() {
                    @Override
                    public void showListResult(List<FamilyListBean> familyListBeans) {
                        // clear plus addAll keeps the same list object that familyAdapter holds.
                        mList.clear();
                        mList.addAll(familyListBeans);
                        familyAdapter.notifyDataSetChanged();
                    }
                });
    }
}
