/*
 * Shows one list of second-hand orders whose kind is chosen by a type code held in a static field
 * shared by every instance. initData sets up a multi-type adapter with a sell delegate and a buy
 * delegate. Every resume reloads the list for the current code and replaces the adapter's
 * contents. A row button sends an action keyed by order number: agree for sell rows, refund for
 * buy rows. A result of 1 reloads the list; any other result shows a failure toast.
 */
package com.telvonia.locallife.ui.me.used;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.me.used.MeUsedBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeUsedBuyAdapter;
import com.telvonia.locallife.adapter.me.MeUsedSellAdapter;
import com.telvonia.locallife.api.me.used.MeUsedApi;
import com.telvonia.locallife.base.adapter.MyMultiItemTypeAdapter;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MeUsedFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Static, so a value set through any instance, or left over from an earlier screen, is what
     * every instance loads next. It starts at 1.
     */
    private static Integer mType = 1;
    private MyMultiItemTypeAdapter<MeUsedBean> mMeGoodsOrderAdapter;

    public static MeUsedFragment getInstance() {
        return new MeUsedFragment();
    }

    /**
     * Only stores the code; the list reloads on the next onResume or row action, not here.
     */
    public void setCode(Integer code) {
        mType = code;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + code);
    }


    @Override
    public void onResume() {
        // Reloading on each resume makes the page show data for whatever code is current at that
        // moment.
        initNetWork();
        Logger.e("mCode--->" + mType);
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // The callback replaces the contents rather than appending, so repeated loads don't
        // duplicate rows. initData must already have created the adapter.
        MeUsedApi.getInstance().setApiData(getActivity(), mType)
                .usedListListener(e -> mMeGoodsOrderAdapter.clearOldDataAndAddNewData(e));

    }

    @Override
    public void initData() {
        rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Starts empty; rows arrive only through the network callback.
        mMeGoodsOrderAdapter = new MyMultiItemTypeAdapter<>(mContext, new ArrayList<>());

        MeUsedSellAdapter sellAdapter = new MeUsedSellAdapter();
        MeUsedBuyAdapter buyAdapter = new MeUsedBuyAdapter();
        // Delegates are added sell first, then buy; the adapter picks which delegate draws each
        // row.
        mMeGoodsOrderAdapter.addItemViewDelegate(sellAdapter);
        mMeGoodsOrderAdapter.addItemViewDelegate(buyAdapter);

        sellAdapter.setOnItemClickListener((bean, position, view) -> {
            switch (view.getId()) {
                case R.id.adapter_me_used_sub:
                    MeUsedApi.getInstance().setApiData(getActivity(), bean.usedGoodsOrderNumber)
                            .usedAgreeListener(e -> {
                                // 1 means success, so the list reloads with the current code to
                                // show the row's new state.
                                if (e == 1) {
                                    initNetWork();
                                } else {
                                    MyToast.promptShortToast("请求失败");
                                }
                            });
                    break;
            }


        });

        buyAdapter.setOnItemClickListener((bean, position, view) -> {
            switch (view.getId()) {
                case R.id.adapter_me_used_sub:
                    // Same button id as in sell rows, but here it requests a refund for the order.
                    MeUsedApi.getInstance().setApiData(getActivity(), bean.usedGoodsOrderNumber)
                            .usedGoodsRefundListener(e -> {
                                if (e == 1) {
                                    initNetWork();
                                } else {
                                    MyToast.promptShortToast("申请失败");
                                }
                            });
                    break;
            }

        });

        rv.setAdapter(mMeGoodsOrderAdapter);
        // With no item animator, a full-list replacement doesn't animate every row.
        rv.setItemAnimator(null);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

}
