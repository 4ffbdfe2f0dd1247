/*
 * Shows the order amount, runs a payment countdown on the pay button, and on tap asks the server
 * for signed WeChat pay fields, then hands them to the WeChat app. mPaying links the two halves:
 * it is set only when WeChat accepted the request, and the next onResume clears it and queries the
 * order state once. A SUCCESS state closes the screen; any other state leaves it open with an
 * unpaid note.
 */
package com.telvonia.locallife.ui.dashboard.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.networklibrary.network.api.bean.post.pay.OrderPayBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.post.order.OrderAddApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.PeterTimeCountRefresh;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays a goods, lease or used-goods order by WeChat. The order comes in the "orderNumber" and
 * "orderAllPrice" extras. The result is read back from the server when the screen returns from
 * WeChat.
 */
public class OrderPayActivity extends BaseActivity {

    private TextView tvOrderPay;
    private TextView tvOrderPayMoney;
    private TextView tvOrderPayResult;

    private String orderNumber;
    private double orderAllPrice;
    private PeterTimeCountRefresh peterTimeCountRefresh;
    /**
     * Set once WeChat has taken the pay request, so the next resume asks the server for the result.
     */
    private boolean mPaying;

    @Override
    public int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Read before super.getIntentData so the fields are ready when initData runs later in
        // onCreate; a missing price shows as ¥0.0.
        orderNumber = intent.getStringExtra("orderNumber");
        orderAllPrice = intent.getDoubleExtra("orderAllPrice", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        tvOrderPay = findViewById(R.id.tv_order_pay);
        tvOrderPayMoney = findViewById(R.id.tv_order_pay_money);
        tvOrderPayResult = findViewById(R.id.tv_order_pay_result);
        // Concatenating a double gives, for example, ¥12.5 for 12.5 and ¥12.0 for 12.
        tvOrderPayMoney.setText("¥" + orderAllPrice);
        // 15 minutes to pay, as for the VIP recharge.
        peterTimeCountRefresh = new PeterTimeCountRefresh(1000 * 60 * 15, 1000, tvOrderPay);
        peterTimeCountRefresh.start();
        findViewById(R.id.ry_order_pay_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_order_pay).setOnClickListener(this::pay);
    }

    private void pay(View view) {
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.payChannel = "2";
        orderPayBean.orderNumber = orderNumber;
        OrderAddApi.getInstance().setApiData(this, null, null, orderPayBean, null).toOrderPayListener(payReturnBean -> {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(OrderPayActivity.this, "YOUR_WECHAT_APP_ID");
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            // The fields are passed on as the server signed them.
            PayReq payReq = new PayReq();
            payReq.appId = payReturnBean.appId;
            payReq.partnerId = payReturnBean.partnerId;
            payReq.prepayId = payReturnBean.prepayId;
            payReq.nonceStr = payReturnBean.nonceStr;
            payReq.timeStamp = payReturnBean.timeStamp;
            payReq.packageValue = payReturnBean.wxpayPackage;
            payReq.sign = payReturnBean.paySign;
            // isWXAppInstalled is checked first, so sendReq runs only when the app is present; a
            // false from sendReq means WeChat never took the request, and mPaying stays false.
            if (!iwxapi.isWXAppInstalled() || !iwxapi.sendReq(payReq)) {
                tvOrderPayResult.setText("无法调起微信支付，订单未支付");
                MyToast.errorShortToast("无法调起微信支付，订单未支付");
                return;
            }
            mPaying = true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPaying) {
            // Cleared before the query, so repeated resumes send only one query per payment
            // attempt.
            mPaying = false;
            queryPayResult();
        }
    }

    private void queryPayResult() {
        OrderAddApi.getInstance().setApiData(this, null, null, null, null).setOrderNumber(orderNumber)
                .setResultListener(payResultBean -> {
                    // Only the exact tradeState SUCCESS counts as paid; otherwise the screen stays
                    // open so the user can pay again.
                    if ("SUCCESS".equals(payResultBean.tradeState)) {
                        MyToast.successShortToast("支付成功");
                        finish();
                    } else {
                        tvOrderPayResult.setText("订单未支付");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The countdown is created in initData, and cancelling it here stops its ticks from
        // writing to the view of a destroyed screen.
        peterTimeCountRefresh.cancel();
        super.onDestroy();
    }
}
