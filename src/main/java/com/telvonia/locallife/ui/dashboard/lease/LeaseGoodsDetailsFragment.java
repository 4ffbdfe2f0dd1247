/*
 * Shows lease goods for one category in a two-column grid and reloads them from LeaseApi on every
 * resume. The community id and both codes are static fields, shared by every instance of this
 * fragment. The latest getInstance call and setCode value therefore apply to all pages. Tapping an
 * item with status 2 only shows a toast; any other status opens LeaseGoodsDetailsActivity with the
 * item's leaseGoodsId.
 */
package com.telvonia.locallife.ui.dashboard.lease;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.LeaseGoodsTypeDataAdapter;
import com.telvonia.locallife.api.post.lease.LeaseApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.ui.dashboard.details.LeaseGoodsDetailsActivity;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyStaggeredGridLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class LeaseGoodsDetailsFragment extends BaseFragment {
    /**
     * Static, so the value from the latest getInstance call is seen by every page.
     */
    private static long mCommunityId;
    private static String mCode = "";
    private static String mVpCode;
    private int mIsFlag;

    /**
     * No argument bundle is used; the values live only in the static fields.
     */
    public static LeaseGoodsDetailsFragment getInstance(String pageName, long communityId) {
        LeaseGoodsDetailsFragment sf = new LeaseGoodsDetailsFragment();
        mVpCode = pageName;
        mCommunityId = communityId;
        return sf;
    }

    /**
     * Changes the code for every instance; it takes effect at the next onResume.
     */
    public void setCode(String code) {
        mCode = code;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + code);
    }

    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public void onResume() {
        // An empty code falls back to the page code from the latest getInstance call.
        if (TextUtils.isEmpty(mCode)) {
            mCode = mVpCode;
        }
        Logger.e("mCode--->" + mCode);
        LeaseApi.getInstance()
                .setApiData(getActivity(), mCommunityId, mCode)
                .usedTypeDataListener(bean -> {
                    // An empty result hides the grid and keeps the previous items; otherwise the
                    // grid is shown again with the new items.
                    if (bean.size() == 0) {
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        mAdapter.clearOldDataAndAddNewData(bean);
                    }
                });

        super.onResume();
    }


    private LeaseGoodsTypeDataAdapter mAdapter;

    @Override
    public void initData() {
        rv.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mAdapter = new LeaseGoodsTypeDataAdapter(mContext, R.layout.adapter_lease_goods_type_data_item, new ArrayList<>());
        // Status 2 shows the lent-out toast instead of opening the details.
        mAdapter.setAdapterItemOnclickListener((bean1, position, listData) -> {
            if (bean1.status == 2) {
                toastShortMessage("该物品已借出，请租借其它物品");
            }else{
                startActivity(new Intent(getActivity(), LeaseGoodsDetailsActivity.class)
                        .putExtra("leaseGoodsId", bean1.leaseGoodsId));
            }

        });
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        rv.setItemAnimator(null);

    }

}
