/*
 * Shows one order's details, fetched by its order number, and lets the user expand the item list,
 * cancel the order, pay, or apply for after-sale service. initData sets up the item list and loads
 * the order. onRestart and a successful cancel load it again. Each load first resets the optional
 * rows to default visibility, then shows parts by delivery type, payment state and order status.
 * An unpaid order gets a countdown that onStop cancels, and the bottom button's text decides
 * whether a tap opens payment or after-sale.
 */
package com.telvonia.locallife.ui.me.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeGoodsAdapter;
import com.telvonia.locallife.api.me.details.MeGoodsDetailsApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.me.after.AfterSaleActivity;
import com.telvonia.locallife.utils.PeterTimeCountRefresh;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MeGoodsDeliveryDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_delivery_address_title)
    TextView tvDeliveryAddressTitle;
    @BindView(R.id.iv_delivery_time)
    ImageView ivDeliveryTime;
    @BindView(R.id.ry_delivery_time)
    RelativeLayout ryDeliveryTime;
    @BindView(R.id.tv_delivery_data_more)
    TextView tvDeliveryDataMore;
    @BindView(R.id.ly_delivery_data_more)
    LinearLayout lyDeliveryDataMore;
    @BindView(R.id.rv_delivery_data)
    RecyclerView rvDeliveryData;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_delivery_coupon_money)
    TextView tvDeliveryCouponMoney;
    @BindView(R.id.tv_packaging_fee)
    TextView tvPackagingFee;
    @BindView(R.id.tv_delivery_coupon)
    TextView tvDeliveryCoupon;
    @BindView(R.id.tv_delivery_remark)
    TextView tvDeliveryRemark;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_delivery_status_money)
    TextView tvDeliveryStatusMoney;
    @BindView(R.id.tv_delivery_pay)
    TextView tvDeliveryPay;
    @BindView(R.id.tv_delivery_number)
    TextView tvDeliveryNumber;
    @BindView(R.id.tv_delivery_pay_time)
    TextView tvDeliveryPayTime;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.ry_delivery_bottom)
    RelativeLayout ryDeliveryBottom;
    @BindView(R.id.tv_delivery_return_status)
    TextView tvDeliveryReturnStatus;
    @BindView(R.id.tv_delivery_cancel)
    TextView tvDeliveryCancel;
    @BindView(R.id.tv_delivery_status)
    TextView tvDeliveryStatus;
    @BindView(R.id.tv_delivery_remaining_time)
    TextView tvDeliveryRemainingTime;
    @BindView(R.id.tv_delivery_create_time)
    TextView tvDeliveryCreateTime;
    @BindView(R.id.ry_delivery_phone)
    RelativeLayout ryDeliveryPhone;
    @BindView(R.id.tv_delivery_phone)
    TextView tvDeliveryPhone;
    @BindView(R.id.ry_delivery_name)
    RelativeLayout ryDeliveryName;
    @BindView(R.id.tv_delivery_name)
    TextView tvDeliveryName;

    /**
     * 适配器
     */
    private MeGoodsAdapter meGoodsAdapter;
    /**
     * 订单编号
     */
    private String mOrderNumber;
    /**
     * 支付剩余时间倒计时
     */
    private PeterTimeCountRefresh peterTimeCountRefresh;
    /**
     * 订单总价
     */
    private double orderAllPrice;
    @BindView(R.id.ly_delivery_order_information)
    LinearLayout lyDeliveryOrderInformation;
    @BindView(R.id.bt_delivery_sub)
    Button btDeliverySub;

    @Override
    public int getLayout() {
        return R.layout.activity_me_goods_delivery_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // This number is the key for the detail load, cancel, payment and after-sale requests.
        mOrderNumber = intent.getStringExtra("orderNumber");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

        rvDeliveryData.setLayoutManager(new MyLinearLayoutManager(mContext).setScrollEnabled(false));
        meGoodsAdapter = new MeGoodsAdapter(mContext, R.layout.adapter_me_goods_item, new ArrayList<>());
        // 3 is the collapsed item count. onClick switches between 3 and -1, and the toggle is
        // shown only when there are more than three items.
        meGoodsAdapter.setCount(3);
        rvDeliveryData.setAdapter(meGoodsAdapter);

        // Runs after the adapter exists, because the load callback fills it.
        initNetWork();
    }

    @Override
    protected void onRestart() {
        // Reloads when the screen returns to the front, for example from the after-sale screen, so
        // status and buttons match the server. onStop has already cancelled any old countdown.
        initNetWork();
        super.onRestart();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initNetWork() {

        MeGoodsDetailsApi.getInstance()
                .setApiData(this, mOrderNumber)
                .detailsListener(data -> {
                    // A null result does nothing, so the previous content stays on screen.
                    if (data != null) {
                        // Kept in a field because the pay button passes it to OrderPayActivity.
                        orderAllPrice = data.orderAllPrice;
                        //判断是否需要展开数据信息
                        if (data.detailList.size() > 3) {
                            lyDeliveryDataMore.setVisibility(View.VISIBLE);
                        } else {
                            lyDeliveryDataMore.setVisibility(View.GONE);
                        }

                        meGoodsAdapter.clearOldDataAndAddNewData(data.detailList);
                        // These resets come first because the screen can be loaded several times.
                        // Without them, rows shown for an earlier status would stay visible after
                        // the status changes. The switches below turn on only what the current
                        // order needs.
                        tvDeliveryReturnStatus.setVisibility(View.GONE);
                        ryDeliveryTime.setVisibility(View.GONE);
                        ryDeliveryBottom.setVisibility(View.GONE);
                        tvDeliveryCancel.setVisibility(View.VISIBLE);

                        tvDeliveryStatus.setText(data.statusCN);
                        //0待付款 1待发货 2已发货 3已送达 4用户收货或完成 5售后中 6售后完成 7取消订单
                        tvDeliveryStatusMoney.setVisibility(View.GONE);

                        tvDeliveryAddress.setText(data.address);
                        // Fees are joined to a yen sign as they are, with no rounding or
                        // formatting here.
                        tvDeliveryFee.setText("¥" + data.deliveryFee);
                        tvPackagingFee.setText("¥" + data.packFee);
                        tvDeliveryCoupon.setText(data.coupon);
                        tvDeliveryRemark.setText(data.remark);


                        // The creation time is formatted as year-month-day hour:minute:second in
                        // the device's default time zone.
                        Date date1 = new Date(data.createDate);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timeStr1 = simpleDateFormat1.format(date1);
                        tvDeliveryCreateTime.setText(timeStr1);

                        tvDeliveryCouponMoney.setText("已优惠¥" + data.orderDiscountPrice);
                        tvDeliveryMoney.setText("¥" + data.orderAllPrice);

                        //配送方式 1自提 2.同城配送 3快递
                        switch (data.deliveryType) {
                            case 1:
                                tvDeliveryAddressTitle.setText("自提地址");
                                ryDeliveryName.setVisibility(View.GONE);
                                ryDeliveryPhone.setVisibility(View.GONE);
                                break;
                            case 2:
                            case 3:
                                tvDeliveryAddressTitle.setText("配送信息");
                                ryDeliveryName.setVisibility(View.VISIBLE);
                                ryDeliveryPhone.setVisibility(View.VISIBLE);
                                tvDeliveryName.setText(data.userName);
                                tvDeliveryPhone.setText(data.userMobile);
                                break;
                            default:
                                break;
                        }

                        /**
                         * 0 未支付，1已支付';
                         */
                        switch (data.isPay) {
                            case 0:
                                lyDeliveryOrderInformation.setVisibility(View.GONE);
                                break;
                            case 1:
                                lyDeliveryOrderInformation.setVisibility(View.VISIBLE);

                                tvDeliveryNumber.setText(data.orderNumber);

                                Date date = new Date(data.payDate);
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String timeStr = simpleDateFormat.format(date);
                                tvDeliveryPayTime.setText(timeStr);

                                // payWay 1 and 2 set the method label; any other value leaves the
                                // previous text.
                                switch (data.payWay) {
                                    case 1:
                                        tvDeliveryPay.setText("微信支付");
                                        break;
                                    case 2:
                                        tvDeliveryPay.setText("支付宝支付");
                                        break;

                                    default:
                                        break;
                                }
                                break;
                            case 2:
                                break;
                            default:
                                break;
                        }

                        /**
                         * 0待付款 1待发货 2已发货 3已送达 4用户收货或完成 5售后中 6售后完成 7取消订单
                         */
                        switch (data.status) {
                            case 0:
                                // Unpaid orders show the delivery-time row and the bottom bar. The
                                // button text is not set here; onClick opens payment for any text
                                // other than the after-sale label.
                                ryDeliveryTime.setVisibility(View.VISIBLE);
                                ryDeliveryBottom.setVisibility(View.VISIBLE);
                                if (data.deliveryType == 1) {
                                    ivDeliveryTime.setBackgroundResource(R.drawable.icon_me_self_mention);
                                    tvDeliveryTime.setText("门店自提");
                                } else {
                                    ivDeliveryTime.setBackgroundResource(R.drawable.icon_me_time);
                                    tvDeliveryTime.setText(data.deliveryTimeCN);
                                }
                                /**
                                 * 开始计时
                                 */
                                if (data.payTime > 0 && data.payTime <= 15 * 60) {
                                    peterTimeCountRefresh = new PeterTimeCountRefresh(1000 * data.payTime, 1000, tvDeliveryRemainingTime);
                                    peterTimeCountRefresh.start();
                                } else {
                                    tvDeliveryRemainingTime.setText("已超时");
                                }
                                break;
                            case 2:
                            case 3:
                                tvDeliveryCancel.setVisibility(View.GONE);
                                break;
                            case 4:
                                tvDeliveryCancel.setVisibility(View.GONE);
                                // For a completed order, returnStatus 5 shows only the return
                                // status text in red, when there is any. Any other value shows the
                                // after-sale button.
                                if (data.returnStatus == 5) {
                                    if (!TextUtils.isEmpty(data.returnStatusCN)) {
                                        tvDeliveryReturnStatus.setVisibility(View.VISIBLE);
                                        tvDeliveryReturnStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                                        tvDeliveryReturnStatus.setText(data.returnStatusCN);
                                    }
                                } else {
                                    ryDeliveryBottom.setVisibility(View.VISIBLE);
                                    btDeliverySub.setBackgroundResource(R.drawable.circle_bg_round_no_net);
                                    // onClick compares against this label to open
                                    // AfterSaleActivity instead of payment.
                                    btDeliverySub.setText("申请售后");
                                }
                                break;
                            case 5:
                            case 6:
                                tvDeliveryCancel.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(data.returnStatusCN)) {
                                    tvDeliveryReturnStatus.setVisibility(View.VISIBLE);
                                    tvDeliveryReturnStatus.setText(data.returnStatusCN);
                                    //	申请中0    同意1	不同意2 退货中3申请撤销4 撤销5 物品返回中7 退货成功8
                                    switch (data.returnStatus) {
                                        case 4:
                                            tvDeliveryReturnStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                                            break;
                                        case 5:
                                            tvDeliveryReturnStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                                            break;
                                        default:
                                            tvDeliveryReturnStatus.setTextColor(mContext.getResources().getColor(R.color.tv_black));
                                            break;
                                    }
                                }
                                break;
                            case 7:
                                // Falls through to default, which only breaks.
                                tvDeliveryCancel.setVisibility(View.GONE);
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        // Null until an unpaid order within the time window has been loaded; cancelling stops the
        // ticks while the screen is hidden.
        if (peterTimeCountRefresh != null) {
            peterTimeCountRefresh.cancel();
        }
        super.onStop();
    }


    @OnClick({R.id.ry_confirm_back, R.id.ly_delivery_data_more, R.id.tv_delivery_cancel, R.id.bt_delivery_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_confirm_back:
                //返回
                finish();
                break;
            case R.id.ly_delivery_data_more:
                // The toggle's own text holds the state. When it reads the expand label, count -1
                // is set and the label changes to collapse; otherwise count 3 is restored.
                // notifyDataSetChanged redraws the list with the new count.
                if ("展开".equals(tvDeliveryDataMore.getText().toString().trim())) {
                    meGoodsAdapter.setCount(-1);
                    meGoodsAdapter.notifyDataSetChanged();
                    tvDeliveryDataMore.setText("收起");
                } else {
                    meGoodsAdapter.setCount(3);
                    meGoodsAdapter.notifyDataSetChanged();
                    tvDeliveryDataMore.setText("展开");
                }

                break;
            case R.id.tv_delivery_cancel:
                // Only a result of 1 reloads the details so the new status is shown; any other
                // result leaves the screen unchanged.
                MeGoodsDetailsApi.getInstance()
                        .setApiData(this, mOrderNumber)
                        .cancelListener(data -> {
                            if (data == 1) {
                                initNetWork();
                            }
                        });
                break;
            case R.id.bt_delivery_sub:
                // The trimmed button text picks the target. The pay path also finishes this
                // screen, while the after-sale path keeps it, so onRestart reloads it on return.
                if ("申请售后".equals(btDeliverySub.getText().toString().trim())) {
                    startActivity(new Intent(this, AfterSaleActivity.class)
                            .putExtra("orderNumber", mOrderNumber));
                } else {
                    startActivity(new Intent(this, OrderPayActivity.class)
                            .putExtra("orderNumber", mOrderNumber)
                            .putExtra("orderAllPrice", orderAllPrice));
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
