/*
 * Lets the user pick how many units of each item in one order to return, then submits an
 * after-sale request. The order number comes from the launching intent, and the item list is
 * fetched again on each resume and fed into the adapter. Add and subtract taps on a row keep a
 * per-row quantity in the local shopping database, keyed by the row position. The submit button
 * sends every stored row as the goods list, and the stored rows are wiped whenever the activity
 * stops.
 */
package com.telvonia.locallife.ui.me.after;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.shopping.database.ShoppingBase;
import com.example.commonlibrary.shopping.entity.AfterSaleApplyListBean;
import com.example.networklibrary.network.api.bean.me.after.AfterSaleApplyBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeAfterSaleAdapter;
import com.telvonia.locallife.api.me.after.AfterSaleApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.after_sale_rv)
    RecyclerView afterSaleRv;
    private List<AfterSaleApplyListBean> listBeans;
    /**
     * Request body reused for every submit: the order number and an empty refund reason are set
     * once in initData, and goodsList is replaced on each submit.
     */
    private AfterSaleApplyBean afterSaleApplyBean;
    private MeAfterSaleAdapter mMeAfterSaleAdapter;
    private String mOrderNumber;
    /**
     * Scratch quantity shared by all rows. Each tap first reloads it from the database for the
     * tapped position, or resets it to 0, so a value left by another row is never carried over.
     */
    private int count;

    @Override
    protected void getIntentData(Intent intent) {
        // Read before super so the field is already set when initData builds the request body; a
        // missing extra leaves it null.
        mOrderNumber = intent.getStringExtra("orderNumber");
        super.getIntentData(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void onResume() {
        // Reloads the item list each time the screen comes back to the foreground, so rows reflect
        // the server after returning from another screen.
        initNetWork();
        super.onResume();
    }

    @Override
    public void initData() {
        afterSaleApplyBean = new AfterSaleApplyBean();
        // The order number is copied here once rather than read at submit time, so getIntentData
        // must have run before initData.
        afterSaleApplyBean.orderNumber = mOrderNumber;
        afterSaleApplyBean.refundReason = "";
        listBeans = new ArrayList<>();
        afterSaleRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive only through the initNetWork callback.
        mMeAfterSaleAdapter = new MeAfterSaleAdapter(mContext, R.layout.adapter_after_sale_item, new ArrayList<>());
        afterSaleRv.setAdapter(mMeAfterSaleAdapter);
        final AfterSaleActivity activity = this;
        // views[0] is the tapped button and views[1] is the TextView showing that row's quantity,
        // which is redrawn after each tap.
        mMeAfterSaleAdapter.setAdapterItemOnclickListener((bean, position, views) -> {
            View v = views[0];
            TextView view = (TextView) views[1];
            switch (v.getId()) {
                case R.id.adapter_after_sale_item_item_iv_add:
                    // No stored row for this position means nothing is selected yet. The first tap
                    // creates a row with quantity 1, but only if the item was bought at least once
                    // (buyNumber > 0).
                    if (ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position) == null) {
                        count = 0;
                        if (count < bean.buyNumber) {
                            count += 1;
                            AfterSaleApplyListBean bean1 = new AfterSaleApplyListBean();
                            bean1.afterNumber = count;
                            bean1.goodsStandardId = bean.goodsStandardId;
                            bean1.discount = bean.discount;
                            bean1.position = position;
                            ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().insertWord(bean1);
                        }
                    } else {
                        // Otherwise the stored quantity grows by one, capped at buyNumber. With
                        // buyNumber 2 and a stored 1, a tap stores 2; a further tap leaves 2
                        // unchanged but still redraws it.
                        count = ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position).afterNumber;
                        if (count < bean.buyNumber) {
                            count += 1;
                            AfterSaleApplyListBean bean1 = ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position);
                            bean1.afterNumber = count;
                            ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().update(bean1);
                        }
                    }
                    view.setText(count + "");
                    break;
                case R.id.adapter_after_sale_item_item_iv_sub:
                    // A missing row counts as quantity 0, and subtracting from 0 does nothing, so
                    // the quantity never goes negative.
                    if (ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position) != null) {
                        count = ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position).afterNumber;
                    } else {
                        count = 0;
                    }
                    if (count >= 1) {
                        count -= 1;
                        view.setText(count + "");
                        // Reaching 0 deletes the row instead of storing 0, so the submitted goods
                        // list holds only items with a positive quantity. For example, a stored 1
                        // plus a subtract tap removes the row and shows 0.
                        if (count == 0) {
                            if (ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position) != null) {
                                AfterSaleApplyListBean bean1 = ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position);
                                ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().delete(bean1);
                            }
                        } else {
                            if (ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position) != null) {
                                AfterSaleApplyListBean bean1 = ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().loadComments(position);
                                bean1.afterNumber = count;
                                ShoppingBase.getAppDataBase(activity.mContext).getAfterSaleAppleListDao().update(bean1);
                            }
                        }
                    }

                    break;
            }
        });
    }

    @Override
    protected void initNetWork() {
        final AfterSaleActivity activity = this;
        AfterSaleApi.getInstance()
                .setApiData(this, mOrderNumber)
                .afterSaleListListener((list) -> {
                    // Replaces all adapter rows with the fetched list; this relies on initData
                    // having created the adapter first.
                    activity.mMeAfterSaleAdapter.clearOldDataAndAddNewData(list);
                });
    }

    @OnClick({R.id.after_sale_bt, R.id.after_sale_title})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.after_sale_bt) {
            // Every row still in the local table becomes the goods list, one entry per row
            // position with its chosen quantity.
            afterSaleApplyBean.goodsList = ShoppingBase.getAppDataBase(mContext).getAfterSaleAppleListDao().getAll();
            final AfterSaleActivity activity = this;
            AfterSaleApi.getInstance()
                    .setApiData(this, afterSaleApplyBean)
                    .afterSaleListApplyListener((status) -> {
                        // Status 1 closes the screen. Any other status keeps it open and shows a
                        // short toast with a fixed message.
                        if (status == 1) {
                            activity.finish();
                        } else {
                            MyToast.promptShortToast("申请失败");
                        }
                    });
            Logger.e("list" + afterSaleApplyBean.toString());

        } else if (i == R.id.after_sale_title) {
            // The title view acts as a back control.
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Clears all stored quantities whenever the activity stops, including when another screen
        // covers it, so a later visit starts with no selections in the database.
        ShoppingBase.getAppDataBase(mContext).getAfterSaleAppleListDao().deleteAll();
        super.onStop();
    }

}
