/*
 * Shows the recharge amount with a fifteen-minute countdown, asks the server to create a recharge
 * order and hands the returned payment parameters to the WeChat SDK. The payment outcome comes
 * back as a BaseResp delivered through EventBus. On success, the stored order number is sent back
 * through VipApi, and the screen closes for every result code. EventBus registration in getLayout
 * is paired with unregistering in onDestroy, which also cancels the countdown.
 */
package com.telvonia.locallife.ui.me.vip;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.Vip.ReChargeResultBean;
import com.example.networklibrary.network.api.bean.me.Vip.RechargeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.vip.IChargeCallBack;
import com.telvonia.locallife.api.vip.IChargeResultListener;
import com.telvonia.locallife.api.vip.VipApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.PeterTimeCountRefresh;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipRechargePayActivity extends BaseActivity {
    @BindView(R.id.tv_order_pay_money)
    TextView mMoneyTv;
    String money;
    @Override
    public int getLayout() {
        // Paired with the unregister in onDestroy, so onMoonEvent receives payment results only
        // while this instance is registered.
        EventBus.getDefault().register(this);
        return R.layout.activity_vip_recharge_pay;
    }
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    private PeterTimeCountRefresh peterTimeCountRefresh;
    @Override
    public void initData() {
        // Amount string from the previous screen; for example, "200" is shown as "¥200".
        money=getIntent().getStringExtra("money");
        mMoneyTv.setText("¥"+money);
        // 1000 * 60 * 15 is 900000 ms, that is fifteen minutes, with 1000 as the second argument;
        // the timer is given tvOrderPay and is cancelled in onDestroy.
        peterTimeCountRefresh = new PeterTimeCountRefresh(1000 * 60 * 15, 1000, tvOrderPay);
        peterTimeCountRefresh.start();
    }

    @OnClick({R.id.bt_order_pay, R.id.ry_order_pay_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_order_pay_back:
                finish();
                break;
            case R.id.bt_order_pay:
                pay();
                break;
            default:
        }
    }

    /**
     * Set when the order reply arrives in pay() and read later by the success branch of
     * onMoonEvent.
     */
    String orderNumber;
    private void pay() {
        // The request is built from the amount string and two fixed values.
        RechargeBean rechargeBean=new RechargeBean(money
                , "2", "WX_APP");
        VipApi.getInstance().setApiData(this, rechargeBean).setIChargeResultListener(new IChargeResultListener() {
            @Override
            public void showResult(ReChargeResultBean reChargeResultBean) {
                // A null reply only produces a log entry, and no payment request is sent.
                if (reChargeResultBean!=null){
                    orderNumber=reChargeResultBean.getOrderNum();
                    // The SDK handle is created and registered with the same app ID before sendReq
                    // is called.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(VipRechargePayActivity.this,
                            "YOUR_WECHAT_APP_ID");

                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                    // Every PayReq field is copied from the server's order reply; the SDK uses
                    // these values together with the server-computed sign.
                    PayReq payReq = new PayReq();
                    payReq.appId = reChargeResultBean.getAppId();
                    payReq.appId = reChargeResultBean.getAppId();
                    payReq.partnerId = reChargeResultBean.getPartnerId();
                    payReq.prepayId = reChargeResultBean.getPrepayId();
                    payReq.nonceStr = reChargeResultBean.getNonceStr();
                    payReq.timeStamp = reChargeResultBean.getTimeStamp();
                    payReq.packageValue = reChargeResultBean.getWxpayPackage();
                    payReq.sign = reChargeResultBean.getPaySign();
                    // sendReq returns false when the request could not be handed to the payment
                    // app, and the user is then told that the recharge was not paid.
                    if (!iwxapi.sendReq(payReq)) {
                        MyToast.errorShortToast("无法调起微信支付，充值未支付");
                    }
                }else {
                    Log.e("toOrderPay","null");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The null check covers the case where initData never created the countdown.
        if (peterTimeCountRefresh != null) {
            peterTimeCountRefresh.cancel();
        }
        // Unregistering before super.onDestroy stops EventBus from delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收微信支付结果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseResp resp){
        Log.e("payresult","传递消息收到了"+resp.errCode);
        //微信支付结果：0为成功，-1为失败，-2为取消
        switch (resp.errCode) {
            case -1:
                MyToast.errorShortToast("失败");
                break;
            case -2:
                MyToast.errorShortToast("取消支付");
                break;
            case 0:
               // Confirms the recharge with the order number stored by pay(); the confirmation
               // text is shown in a toast through toastShortMessage.
               VipApi.getInstance().setApiData(VipRechargePayActivity.this,orderNumber).setIChargeCallBack(new IChargeCallBack() {
                   @Override
                   public void showResult(String s) {
                       toastShortMessage(s);
                   }
               });
                break;
        }
        // The screen closes whatever the result, including cancel and failure.
        finish();

        Log.e("pay_result", resp.errCode + "");


    }
}
