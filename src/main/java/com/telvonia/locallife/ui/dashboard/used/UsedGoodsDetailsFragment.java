/*
 * Shows the used goods of one type in a two-column staggered grid and fetches them from UsedApi on
 * every resume and every "usedGoods" EventBus event. Each request combines the community id, a
 * filter flag set by events, and a type code. That code starts from the "vpCode" argument and can
 * be replaced through setCode by the host's tabs. Arguments are read in onStart, before onResume
 * sends its request. The callbacks fill the adapter that initData creates. Tapping an item opens
 * the details screen with that item's id, name, community, picture and price.
 */
package com.telvonia.locallife.ui.dashboard.used;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.post.used.UsedGoodsTypeListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.UsedGoodsTypeDataAdapter;
import com.telvonia.locallife.api.post.used.IUsedGoodsTypeDataListener;
import com.telvonia.locallife.api.post.used.UsedApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.ui.dashboard.details.UsedGoodsDetailsActivity;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyStaggeredGridLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsedGoodsDetailsFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    private UsedGoodsTypeDataAdapter mAdapter;
    /**
     * The type code from the arguments. It is used only while no code has been chosen.
     */
    private String mVpCode;
    /**
     * The code sent with requests. Empty means none has been chosen yet, and onResume then falls
     * back to mVpCode.
     */
    private String mCode = "";
    /**
     * Filled from the arguments in onStart, so it stays 0 until the first start.
     */
    private long mCommunityId;
    /**
     * The filter flag from the latest "usedGoods" event, 0 until one arrives. It is sent as the
     * third request argument.
     */
    private int mIsFlag;

    /**
     * Stores the type code and community in this page's fragment arguments.
     */
    public static UsedGoodsDetailsFragment getInstance(String vpCode, long communityId) {
        UsedGoodsDetailsFragment usedGoodsDetailsFragment = new UsedGoodsDetailsFragment();
        Bundle args = new Bundle();
        args.putString("vpCode", vpCode);
        args.putLong("communityId", communityId);
        usedGoodsDetailsFragment.setArguments(args);
        return usedGoodsDetailsFragment;
    }

    /**
     * Only stores the code. Nothing is fetched here, so the new code takes effect on the next
     * resume or event.
     */
    public void setCode(String code) {
        mCode = code;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + code);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public void onResume() {
        // For example, a new page created with vpCode "A" and no setCode call queries "A". After
        // setCode("B"), later resumes query "B".
        if (TextUtils.isEmpty(mCode)) {
            mCode = mVpCode;
        }
        Logger.e("mCode--->" + mCode);
        // The request is issued before super.onResume, with the current filter flag. An empty
        // result hides the list, and otherwise the list is shown again with the new rows.
        UsedApi.getInstance().setApiData(getActivity(), mCommunityId, mIsFlag, mCode).usedTypeDataListener(new IUsedGoodsTypeDataListener() {
            @Override
            public void usedGoodsTypeDetailsListener(List<UsedGoodsTypeListBean> mUsereGoodsDetailsList) {
                //判断是否有数据
                if (mUsereGoodsDetailsList.size() == 0) {
                    rv.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    //清除旧数据填入新数据
                    mAdapter.clearOldDataAndAddNewData(mUsereGoodsDetailsList);
                }
            }
        });
        super.onResume();

    }

    @Override
    public void onStart() {
        // A page made by getInstance always has these arguments, and they are read again on each
        // start.
        if (getArguments() != null) {
            mVpCode = getArguments().getString("vpCode");
            mCommunityId = getArguments().getLong("communityId");
        }
        // The check stops EventBus from throwing, since it rejects registering the same subscriber
        // twice when onStart runs again without a destroyed view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onStart. Events stop reaching this page once its view is
        // gone, and the next onStart registers it again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        //设置布局管理器
        rv.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //为rv设置布局适配器
        mAdapter = new UsedGoodsTypeDataAdapter(mContext, R.layout.adapter_used_goods_type_data_item, new ArrayList<>());
        //给rv设置item点击监听
        mAdapter.setAdapterItemOnclickListener((item, position, adapterClickViewBean) -> {
            // Each extra comes from the tapped item and is passed under its own key for the
            // details screen.
            startActivity(new Intent(getActivity(), UsedGoodsDetailsActivity.class)
                    .putExtra("usedGoodsId",item.usedGoodsId)
                    .putExtra("name",item.name)
                    .putExtra("communityName",item.communityName)
                    .putExtra("mainPicture",item.mainPicture)
                    .putExtra("usedGoodsPrice",item.usedGoodsPrice));
        });
        rv.setAdapter(mAdapter);
        //给rv设置item间距
        rv.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        //关闭item动画
        rv.setItemAnimator(null);
    }


    /**
     * Delivered on the main thread. Events whose flag is not "usedGoods" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent<Integer> event) {
        if ("usedGoods".equals(event.getFlag())) {
            // Storing the flag means later onResume requests keep the same filter.
            mIsFlag = event.getMessage();
            // Uses the current mCode, which is still empty if the event arrives before this page's
            // first resume.
            UsedApi.getInstance().setApiData(getActivity(), mCommunityId, mIsFlag, mCode)
                .usedTypeDataListener(new IUsedGoodsTypeDataListener() {
                @Override
                public void usedGoodsTypeDetailsListener(List<UsedGoodsTypeListBean> mUsereGoodsDetailsList) {
                    //判断是否有数据
                    if (mUsereGoodsDetailsList.size() == 0) {
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        //清除旧数据填入新数据
                        mAdapter.clearOldDataAndAddNewData(mUsereGoodsDetailsList);
                    }
                }
            });
        }
    }

}
