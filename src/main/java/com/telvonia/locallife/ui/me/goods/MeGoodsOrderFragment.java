/*
 * Lists goods orders of one type in a RecyclerView and opens a details or payment screen from a
 * row. initData sets up a multi-type adapter with two row delegates; onResume requests the list
 * for the current type through MeOrderApi and replaces the adapter's data with the result. The
 * type is stored by setCode and takes effect only on the next onResume.
 */
package com.telvonia.locallife.ui.me.goods;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.me.order.MeGoodsOrderBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeGoodsOrderAdapter;
import com.telvonia.locallife.adapter.me.MeGoodsOrderMoreAdapter;
import com.telvonia.locallife.api.me.order.MeOrderApi;
import com.telvonia.locallife.base.adapter.MyMultiItemTypeAdapter;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.me.details.MeGoodsDeliveryDetailsActivity;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MeGoodsOrderFragment extends BaseFragment {
    /**
     * Returns a new instance on each call; no arguments are set on it.
     */
    public static MeGoodsOrderFragment getInstance() {
        return new MeGoodsOrderFragment();
    }
    /**
     * Created in initData; the order list callback writes into it, so initData must have run
     * before that callback fires.
     */
    private MyMultiItemTypeAdapter<MeGoodsOrderBean> mMeGoodsOrderAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 加载类型
     */
    private static Integer mType;
    /**
     * Only stores and logs the type; nothing is reloaded until onResume.
     */
    public void setCode(Integer type) {
        mType = type;
        Logger.e("goodsTypeDetailsListener" + "---code-setCode--->" + type );
    }
    @Override
    public void onResume() {
        Logger.e("mCode" + "--->" + mType );
        // Each resume issues a fresh request, and the result replaces the old rows rather than
        // being appended.
        MeOrderApi.getInstance().setApiData(getActivity(),mType)
                .orderListListener(s -> mMeGoodsOrderAdapter.clearOldDataAndAddNewData(s));
        super.onResume();
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Starts with an empty list; the two delegates registered below choose the row layout for
        // each item.
        mMeGoodsOrderAdapter=new MyMultiItemTypeAdapter<>(mContext,new ArrayList<>());
        MeGoodsOrderAdapter meGoodsOrderAdapter=new MeGoodsOrderAdapter();
        MeGoodsOrderMoreAdapter meGoodsOrderMoreAdapter=new MeGoodsOrderMoreAdapter();

        mMeGoodsOrderAdapter.addItemViewDelegate(meGoodsOrderAdapter);
        mMeGoodsOrderAdapter.addItemViewDelegate(meGoodsOrderMoreAdapter);

        // Both delegates route the same way: the row opens the details screen with the order
        // number, and the submit view opens payment with the order number and total price.
        meGoodsOrderAdapter.setOnItemClickListener((view, meGoodsOrderBean, position) -> {
            switch (view.getId()) {
                case R.id.adapter_me_goods_order_ly:
                    startActivity(new Intent(getActivity(), MeGoodsDeliveryDetailsActivity.class)
                            .putExtra("orderNumber",meGoodsOrderBean.orderNumber));
                    break;
                case R.id.adapter_me_goods_order_sub:
                    startActivity(new Intent(getActivity(), OrderPayActivity.class)
                            .putExtra("orderNumber",meGoodsOrderBean.orderNumber)
                            .putExtra("orderAllPrice",meGoodsOrderBean.orderAllPrice));
                    break;
            }
        });
        meGoodsOrderMoreAdapter.setOnItemClickListener((view, meGoodsOrderBean, position) -> {
            switch (view.getId()){
                case R.id.adapter_me_goods_order_more_ly:
                    startActivity(new Intent(getActivity(), MeGoodsDeliveryDetailsActivity.class)
                            .putExtra("orderNumber",meGoodsOrderBean.orderNumber));
                    break;
                case R.id.adapter_me_goods_order_more_sub:
                    startActivity(new Intent(getActivity(), OrderPayActivity.class)
                            .putExtra("orderNumber",meGoodsOrderBean.orderNumber)
                    .putExtra("orderAllPrice",meGoodsOrderBean.orderAllPrice));
                    break;
            }
        });

        rv.setAdapter(mMeGoodsOrderAdapter);
        // With no item animator, replacing the data shows the new rows at once without change
        // animations.
        rv.setItemAnimator(null);
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }
}
