/*
 * Shows the user's shopping cart in a bottom-anchored dialog and keeps its list, totals and
 * checkout button in step with the server. The constructor builds the views, then the adapter,
 * then asks for the cart; each answer replaces mDatas and redraws everything in initData's
 * callback. Quantity taps, the clear icon and checkout all go through the shared ShoppingCartAPI
 * instance, and each successful change calls initData again so the dialog always shows the
 * server's latest cart. The checkout button's label doubles as the state that onClick reads to
 * decide whether checkout is allowed.
 */
package com.telvonia.locallife.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartDataBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.DialogShoppingAdapter;
import com.telvonia.locallife.api.post.shopping.IClearShoppingCartResultListener;
import com.telvonia.locallife.api.post.shopping.IModifyCountListener;
import com.telvonia.locallife.api.post.shopping.IShoppingCartListener;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingDialog extends Dialog implements View.OnClickListener {
    List<ShoppingCartDataBean> mDatas = new ArrayList<>();
    DialogShoppingAdapter dialogShoppingAdapter;
    private Button dialogShoppingBt;
    private RecyclerView dialogShoppingRv;
    private TextView shoppingMoney, shoppingDisMoney,shoppingTpc;
    private double goodsMoney, goodsDisMoney;
    private int goodsMoneyCount,count;
    private LinearLayout dialogShoppingLy;
    private ImageView mDeleteIv;
    int position;
    private ShoppingCartBean mShoppingCartBean;
    private int mStartingPrice;
    private Activity mActivity;
    private Context mContext;

    /**
     * startingPrice is the minimum order total, in whole currency units, compared against the cart
     * total in initData.
     */
    public ShoppingDialog(Activity activity, @NonNull Context context, ShoppingCartBean shoppingCartBean, int startingPrice) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_shopping_show);
        this.mActivity = activity;
        this.mContext = context;
        this.mShoppingCartBean = shoppingCartBean;
        this.mStartingPrice = startingPrice;
        // Anchors the window to the bottom edge at full width, with height following the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Order matters: initList needs the RecyclerView found by initView, and initData's
        // callback writes to the adapter created by initList.
        initView();
        initList();
        initData();
    }

    private void initView() {
        dialogShoppingBt = (Button) findViewById(R.id.dialog_shopping_bt);
        dialogShoppingLy = (LinearLayout) findViewById(R.id.dialog_shopping_ly);
        dialogShoppingRv = (RecyclerView) findViewById(R.id.dialog_shopping_rv);
        shoppingMoney = (TextView) findViewById(R.id.dialog_shopping_money);
        shoppingDisMoney = (TextView) findViewById(R.id.dialog_shopping_dis_money);
        shoppingTpc = (TextView) findViewById(R.id.dialog_details_shopping_tpc);
        mDeleteIv = (ImageView) findViewById(R.id.iv_delete);

        dialogShoppingBt.setOnClickListener(this);
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear-cart result triggers a refresh and then closes the dialog, so the next
                // opening starts from the emptied cart.
                ShoppingCartAPI.getInstance()
                        .setApiData(mActivity, "null")
                        .setIClearShoppingCartResultListener(new IClearShoppingCartResultListener() {
                            @Override
                            public void showClearResult(Object o) {
                                //获取购物车数据
                                initData();
                                dismiss();
                            }
                        });
            }
        });
    }

    private void initData() {
        Log.d("TAG", "initData: ---111111111");
        ShoppingCartAPI.getInstance()
                .setApiData(mActivity, "null")
                .setIShoppingCartListener(new IShoppingCartListener() {
                    @Override
                    public void getShoppingCart(ShoppingCartBean shoppingBean) {
                        mDatas.clear();
                        mDatas.addAll(shoppingBean.goodsList);
                        dialogShoppingAdapter.clearOldDataAndAddNewData(mDatas);
                        shoppingTpc.setText(shoppingBean.count);
                        shoppingMoney.setText("¥" + shoppingBean.orderAllPrice);
                        shoppingDisMoney.setText("已减" + shoppingBean.orderDiscountPrice + "元");
                        // orderAllPrice arrives as a string, so a value that is not numeric makes
                        // Double.parseDouble throw here.
                        if (Double.parseDouble(shoppingBean.orderAllPrice) >= mStartingPrice) {
                            // This exact label is what onClick checks to allow checkout, so the
                            // two strings must stay identical.
                            dialogShoppingBt.setText("去结算");
                            dialogShoppingBt.setTextColor(ResUtils.getResources().getColor(R.color.tv_black));
                            dialogShoppingBt.setBackgroundResource(R.drawable.bt_login_yellow_background);
                        } else {
                            // The shortfall is computed with BigDecimal and trailing zeros are
                            // stripped, e.g. a minimum of 20 and a total of "12.5" shows 差7.5元起送,
                            // and a total of "12.0" shows 差8元起送.
                            dialogShoppingBt.setText("差" + BigDecimal.valueOf(mStartingPrice)
                                    .subtract(BigDecimal.valueOf(Double.parseDouble(shoppingBean.orderAllPrice)))
                                    .stripTrailingZeros().toPlainString() + "元起送");
                            dialogShoppingBt.setTextColor(ResUtils.getResources().getColor(R.color.tv_gray));
                            dialogShoppingBt.setBackgroundResource(R.drawable.bt_login_background);

                        }
                        // With more than three items the list area gets a fixed height from
                        // R.dimen.y620 so the dialog stops growing and the list scrolls; otherwise
                        // it wraps its content. Both branches use the same x30 side margins, and
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                        if (shoppingBean.goodsList.size() > 3) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.y620));
                            layoutParams.leftMargin = mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.x30);
                            layoutParams.rightMargin = mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.x30);
                            dialogShoppingLy.setLayoutParams(layoutParams);
                        } else {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,
                                    -2);
                            layoutParams.leftMargin = mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.x30);
                            layoutParams.rightMargin = mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.x30);
                            dialogShoppingLy.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    private void initList() {
        // The adapter starts empty and is filled only when the first cart response arrives.
        dialogShoppingRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        dialogShoppingAdapter = new DialogShoppingAdapter(mContext, R.layout.adapter_dialog_shopping, new ArrayList<>());
        dialogShoppingRv.setAdapter(dialogShoppingAdapter);
        // Item taps send a signed delta for the tapped product's standardId; the dialog never
        // edits buyNumber locally and waits for the server's cart instead.
        dialogShoppingAdapter.setDialogShoppingItemOnclickListener((v, adapter, bean, position) -> {
            switch (v.getId()) {
                case R.id.adapter_dialog_shopping_item_iv_sub:
                    // Decrement is sent only while at least one unit is in the cart.
                    if (bean.buyNumber >= 1) {
                        this.position = position;
                        modifyCount(bean.standardId, "-1");
                    }
                    break;
                case R.id.adapter_dialog_shopping_item_iv_add:
                    // Increment is refused with an out-of-stock toast once buyNumber reaches
                    // storeNumber.
                    if (bean.buyNumber < bean.storeNumber) {
                        this.position = position;
                        modifyCount(bean.standardId, "1");
                    } else
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Sends the quantity change described by num, "1" or "-1", and on a successful result re-reads
     * the whole cart through initData so totals and the button are recalculated.
     */
    public void modifyCount(long standardId, String num) {
        ModifyShoppingCartBean modifyShoppingCartBean = new ModifyShoppingCartBean();
        modifyShoppingCartBean.standardId = standardId;
        modifyShoppingCartBean.num = num;
        ShoppingCartAPI.getInstance()
                .setApiData(mActivity, modifyShoppingCartBean)
                .setIModifyCountListener(new IModifyCountListener() {
                    @Override
                    public void showModifyResult(ShoppingCartModifyResultBean shoppingCartModifyResultBean) {
                        initData();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shopping_bt:
                // Checkout is decided from the button text set by initData rather than from the
                // totals directly.
                if ("去结算".equals(dialogShoppingBt.getText().toString().trim())) {
                    ActivityUtils.startActivity(new Intent(mActivity, ConfirmGoodsActivity.class));
                } else
                    Toast.makeText(mContext, "起送价不够", Toast.LENGTH_SHORT).show();
                break;
        }
    }



}
