/*
 * Shows one product fetched by the "goodsId" intent extra: banner images, rich-text description,
 * title, price and, when the product has a discount, a countdown to the discount's end. A bottom
 * bar shows cart count, cart total, saved amount and a checkout button. Its label and colours
 * switch on whether the total reaches startingPrice, which is read from default shared
 * preferences. The bar is first filled from the locally stored cart row in initData. It is then
 * refreshed from the server on every onResume, after each dialog closes and after each single-unit
 * add. mBean stays null until the details response arrives, so the add button checks it before
 * use.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.annimon.stream.Stream;
import com.example.bannerlibrary.BannerView;
import com.example.bannerlibrary.entity.HomeBannerEntry;
import com.example.bannerlibrary.transformer.DepthPageTransformer;
import com.example.commonlibrary.shopping.database.ShoppingBase;
import com.example.commonlibrary.shopping.entity.ShoppingMoneyEntity;
import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.home.ShoppingcartCountBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.post.details.GoodsDetailsApi;
import com.telvonia.locallife.api.post.details.IGoodsDetailsListener;
import com.telvonia.locallife.api.post.shopping.IModifyCountListener;
import com.telvonia.locallife.api.post.shopping.IShoppingCartCountListener;
import com.telvonia.locallife.api.post.shopping.ShoppingApi;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.GoodsStandardDialog;
import com.telvonia.locallife.dialog.ShoppingDialog;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.ui.dashboard.remark.InfoDescActivity;
import com.telvonia.locallife.utils.event.CountDownUtil;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;
import com.zzhoujay.richtext.RichText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_product_details_shopping_dis)
    TextView tvProductDetailsShoppingDis;
    @BindView(R.id.bv_goods_product_details_data)
    BannerView bvGoodsProductDetailsData;
    @BindView(R.id.tv_goods_product_details_discount)
    TextView tvGoodsProductDetailsDiscount;
    @BindView(R.id.ly_product_details_hour)
    TextView lyProductDetailsHour;
    @BindView(R.id.ly_product_details_minute)
    TextView lyProductDetailsMinute;
    @BindView(R.id.ly_product_details_second)
    TextView lyProductDetailsSecond;
    @BindView(R.id.ly_product_details_time)
    LinearLayout lyProductDetailsTime;
    @BindView(R.id.tv_product_details)
    TextView tvProductDetails;
    @BindView(R.id.goods_details_shopping_sub)
    Button goodsDetailsShoppingSub;
    @BindView(R.id.tv_product_details_title)
    TextView tvProductDetailsTitle;
    @BindView(R.id.tv_product_details_money)
    TextView tvProductDetailsMoney;
    @BindView(R.id.tv_product_details_dis_money)
    TextView tvProductDetailsDisMoney;
    @BindView(R.id.ry_goods_product_details)
    RelativeLayout ryGoodsProductDetails;
    @BindView(R.id.tv_product_details_tpc)
    TextView tvProductDetailsTpc;
    @BindView(R.id.tv_product_details_shopping_money)
    TextView tvProductDetailsShoppingMoney;
    @BindView(R.id.counttime)
    CountdownView mCountdownView;
    @BindView(R.id.tv_dayleft)
    TextView mDayLeftTv;

    @Override
    public int getLayout() {
        return R.layout.activity_product_details;
    }


    /**
     * Banner pages built from the latest details response; cleared before each refill so repeated
     * responses don't stack images.
     */
    List<HomeBannerEntry> mHomeBannerEntryList = new ArrayList<>();
    /**
     * Read from the "goodsId" extra; 0 when the extra is absent, and initNetWork sends it as is.
     */
    private long mGoodsId;
    /**
     * Null until initNetWork's listener gets a non-null bean; the add button depends on it.
     */
    GoodsDetailsBean mBean;
    private double goodsDisMoney;
    private double goodsMoney;
    private int goodsMoneyCount;
    /**
     * Empty by default, which makes the phone button show a toast instead of opening the dialer.
     */
    private String mRelayPhone;
    /**
     * Whole-currency threshold for checkout, reread in onRestart so a changed preference applies
     * when the screen comes back.
     */
    private int startingPrice;

    @Override
    protected void getIntentData(Intent intent) {
        mGoodsId = intent.getLongExtra("goodsId", 0);
        super.getIntentData(intent);
    }


    @Override
    public void initData() {
        bvGoodsProductDetailsData.setPageTransformer(true, new DepthPageTransformer());

        // Both values come from default shared preferences; 0 and "" are used when the keys are
        // missing.
        startingPrice = SPUtils.getInt(SPUtils.getDefaultSharedPreferences(), "startingPrice", 0);
        mRelayPhone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "relayPhone", "");
        // Placeholder label; both branches below overwrite it after looking at the stored cart
        // total.
        goodsDetailsShoppingSub.setText("差" + startingPrice + "元起送");

        // The cart row is looked up by the key "shopping" and each loadComments call queries it
        // again. With no row, count and money start at 0 but still go through the threshold check,
        // so a startingPrice of 0 gives "去结算" at once (0 >= 0).
        if (ShoppingBase.getAppDataBase(mContext).getShoppingMoneyDao().loadComments("shopping") != null) {
            goodsMoney = ShoppingBase.getAppDataBase(mContext).getShoppingMoneyDao().loadComments("shopping").goodsMoney;
            goodsDisMoney = ShoppingBase.getAppDataBase(mContext).getShoppingMoneyDao().loadComments("shopping").goodsDisMoney;
            goodsMoneyCount = ShoppingBase.getAppDataBase(mContext).getShoppingMoneyDao().loadComments("shopping").goodsMoneyCount;
            tvProductDetailsShoppingMoney.setText("¥" + goodsMoney);
            tvProductDetailsShoppingDis.setText("已减" + goodsDisMoney + "元");
            tvProductDetailsTpc.setText(goodsMoneyCount + "");
            // Unlike setSubState, this branch shows startingPrice itself in the label, not the
            // shortfall.
            if (goodsMoney >= startingPrice) {
                goodsDetailsShoppingSub.setText("去结算");
                goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_black));
                goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_yellow_background);
            } else {
                goodsDetailsShoppingSub.setText("差" + startingPrice + "元起送");
                goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_gray));
                goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_background);
            }
        } else {
            goodsMoneyCount = 0;
            goodsMoney = 0.00;
            if (goodsMoney >= startingPrice) {
                goodsDetailsShoppingSub.setText("去结算");
                goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_black));
                goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_yellow_background);
            } else {
                goodsDetailsShoppingSub.setText("差" + startingPrice + "元起送");
                goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_gray));
                goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_background);
            }
        }

        // The network request is started only after the bar is filled, so the server response for
        // the details never races with these local values.
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        GoodsDetailsApi
                .getInstance()
                .setApiData(this, mGoodsId)
                .getGoodsDetails(new IGoodsDetailsListener() {
                    @Override
                    public void getGoodsItemDetails(GoodsDetailsBean bean) {
                        // A null response is ignored and the screen keeps whatever it showed
                        // before.
                        if (bean != null) {
                            mBean = bean;
                            mHomeBannerEntryList.clear();
                            Stream.of(bean.goodsImgs)
                                    .forEach(s -> mHomeBannerEntryList.add(new HomeBannerEntry("", "", s)));
                            //设置bannner数据
                            bvGoodsProductDetailsData.setEntries(Api.data(mHomeBannerEntryList));
                            // With exactly one image the banner is stopped after setEntries; with
                            // more images it is left as setEntries configured it.
                            if (mHomeBannerEntryList.size()==1){
                                bvGoodsProductDetailsData.stop();
                            }
                            // Null content is rendered as an empty string, so the description view
                            // is cleared rather than left stale.
                            RichText.fromHtml(bean.content != null ? bean.content : "").into(tvProductDetails);
                            tvProductDetailsTitle.setText(mBean.name);

                            // A non-null discount selects the discounted layout: struck original
                            // price, discount price, discount tag and countdown. Otherwise only
                            // the original price is shown.
                            if (bean.discount != null) {
                                tvGoodsProductDetailsDiscount.setVisibility(View.VISIBLE);
                                tvProductDetailsDisMoney.setVisibility(View.VISIBLE);
                                ryGoodsProductDetails.setVisibility(View.VISIBLE);
                                lyProductDetailsTime.setVisibility(View.VISIBLE);

                                // setFlags replaces all existing paint flags with just
                                // strike-through and anti-aliasing.
                                tvProductDetailsDisMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvProductDetailsDisMoney.setText("¥" + bean.originalPrice);
                                tvProductDetailsMoney.setText("¥" + bean.discountPrice);

                                // The limit suffix appears only when limitBuyNumber is set, e.g.
                                // discount 8 and limit 2 give "8折 限购2份".
                                if (bean.limitBuyNumber != null) {
                                    tvGoodsProductDetailsDiscount.setText(bean.discount + "折" +
                                            " 限购" + bean.limitBuyNumber + "份");
                                } else {
                                    tvGoodsProductDetailsDiscount.setText(bean.discount + "折");
                                }
                                //倒计时样式设置
                                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                                DynamicConfig.BackgroundInfo info = new DynamicConfig.BackgroundInfo();
                                info.setColor(getResources().getColor(R.color.red))
                                        .setBorderColor(getResources().getColor(R.color.red))
                                        .setBorderRadius(4f)
                                        .setShowTimeBgBorder(true).setSize(12f).setShowTimeBgDivisionLine(false);
                                // Days are hidden in this view, with hours, minutes and seconds
                                // shown; the day count is written to mDayLeftTv instead.
                                builder.setTimeTextSize(10).setTimeTextColor(Color.WHITE)
                                        .setSuffixTextColor(Color.WHITE).setSuffixTextSize(10)
                                        .setSuffixDay("天").setSuffixHour(":").setConvertDaysToHours(false)
                                        .setSuffixMinute(":").setSuffixGravity(1)
                                        .setSuffixTextBold(true).setBackgroundInfo(info)
                                        .setShowDay(false).setShowHour(true).setShowMinute(true)
                                        .setShowSecond(true).setShowMillisecond(false);
                                mCountdownView.dynamicShow(builder.build());
                                // discountEndTime is a millisecond timestamp; count down the time left until it
                                long millisInFuture = new Date(Long.parseLong(bean.discountEndTime)).getTime() - new Date().getTime();
                                mCountdownView.start(millisInFuture);

                                // Integer division truncates at each step, e.g. 200,000,000 ms
                                // gives 200,000 s, then 55 hours, then 2 days, shown as "2天".
                                long allSec = millisInFuture / 1000;
                                long dayLeft = allSec / 3600 / 24;
                                Log.d("TAG", "getGoodsItemDetails: ===" + dayLeft);
                                mDayLeftTv.setText(dayLeft + "天");
                                // A second timer drives the separate hour, minute and second text
                                // views from the same end time. Its day value and onFinish are
                                // unused. The reference stored here is the one onDestroy stops.
                                countDownUtil = new CountDownUtil();
                                countDownUtil.start(Long.parseLong(bean.discountEndTime), new CountDownUtil.OnCountDownCallBack() {
                                    @Override
                                    public void onProcess(int day, int hour, int minute, int second) {
                                        lyProductDetailsHour.setText(hour + "");
                                        lyProductDetailsMinute.setText(minute + "");
                                        lyProductDetailsSecond.setText(second + "");

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });

                            } else {
                                tvGoodsProductDetailsDiscount.setVisibility(View.INVISIBLE);
                                tvProductDetailsDisMoney.setVisibility(View.GONE);
                                ryGoodsProductDetails.setVisibility(View.GONE);
                                lyProductDetailsTime.setVisibility(View.GONE);

                                tvProductDetailsMoney.setText("¥" + bean.originalPrice);
                            }
                        }
                    }
                });
    }

    CountDownUtil countDownUtil;

    /**
     * One handler serves the back, add, phone, price-info, cart and checkout views, dispatched by
     * view id.
     */
    @OnClick({R.id.ry_goods_product_details_back, R.id.bt_product_details_add, R.id.fy_goods_product_details_phone,
            R.id.rl_price_info, R.id.goods_details_shopping, R.id.goods_details_shopping_sub})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ry_goods_product_details_back:
                finish();
                break;
            case R.id.bt_product_details_add:
                // A goodsId with isFlag 1 adds one unit of its standardId straight to the cart.
                // Other goods first load their standards and let the user choose in
                // GoodsStandardDialog. A tap before the details have arrived does nothing.
                if (mBean == null) {
                    break;
                }
                if (mBean.isFlag == 1) {
                    modifyShoppingCartCount();
                } else {
                    ShoppingApi
                            .getInstance()
                            .setApiData(this, 0, "", mBean.goodsId, 0, null, 0)
                            .goodsStandardListener(bean -> {
                                // get(0) reads the first standard's name only for logging, so this
                                // line expects a non-empty goodsStandardInfo list.
                                Logger.e("bean.goodsId-->" + bean.goodsStandardInfo.get(0).standardName);
                                GoodsStandardDialog dialog = new GoodsStandardDialog(mContext, bean);
                                dialog.show();
                                // Closing the standard dialog re-queries the server so the bottom
                                // bar reflects whatever was added there.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        //刷新底部栏
                                        queryShoppingCart();
                                    }
                                });
                            });
                }
                break;
            case R.id.fy_goods_product_details_phone:
                //展示拨号窗口
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mRelayPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.rl_price_info:
                // The "price" type tells InfoDescActivity which description to show.
                startActivity(new Intent(this, InfoDescActivity.class).putExtra("type", "price"));
                break;

            case R.id.goods_details_shopping:
                // Emptiness is judged from the count text the bar currently shows, so it relies on
                // the last refresh having written "0".
                if (tvProductDetailsTpc.getText().toString().equals("0")) {
                    toastShortMessage("请添加商品");
                    return;
                }
                // The dialog gets startingPrice so it can apply the same threshold; its dismissal
                // triggers a fresh server query for the bar.
                ShoppingDialog dialog = new ShoppingDialog(this, mContext, null, startingPrice);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //刷新数据
                        Log.d("TAG", "onDismiss: -====111111");
                        queryShoppingCart();
                    }
                });

                break;
            case R.id.goods_details_shopping_sub:
                if (tvProductDetailsTpc.getText().toString().equals("0")) {
                    toastShortMessage("请添加商品");
                    return;
                }
                // Checkout is decided by the button label, not by the amount. initData and the cart
                // totals set "去结算" when the total reaches startingPrice.
                if ("去结算".equals(goodsDetailsShoppingSub.getText().toString().trim())) {
                    startActivity(new Intent(this, ConfirmGoodsActivity.class));
                } else {
                    Toast.makeText(mContext, "起送价不够", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds one unit of mBean.standardId, so it needs mBean loaded; the caller checks that. The
     * server's reply fills the bar directly without a separate query.
     */
    private void modifyShoppingCartCount() {
        ModifyShoppingCartBean bean = new ModifyShoppingCartBean();
        bean.standardId = mBean.standardId;
        bean.num = "1";
        ShoppingCartAPI
                .getInstance()
                .setApiData(this, bean)
                .setIModifyCountListener(new IModifyCountListener() {
                    @Override
                    public void showModifyResult(ShoppingCartModifyResultBean bean) {
                        tvProductDetailsTpc.setText("" + bean.getCount());
                        tvProductDetailsShoppingMoney.setText("¥" + bean.getOrderAllPrice());
                        tvProductDetailsShoppingDis.setText("已减" + bean.getOrderDiscountPrice() + "元");
                        // Double.parseDouble throws on a null or non-numeric orderAllPrice;
                        // otherwise the server total sets the button state.
                        setSubState(Double.parseDouble(bean.getOrderAllPrice()));
                    }
                });
    }

    @Override
    protected void onRestart() {
        // onRestart runs before onStart and onResume, so the query made in onResume already
        // compares against the reread threshold.
        startingPrice = SPUtils.getInt(SPUtils.getDefaultSharedPreferences(), "startingPrice", 0);
        Logger.e("startingPrice" + startingPrice);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        // The guard avoids registering twice, which EventBus rejects. Registration is paired with
        // unregister in onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onStart();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent<ShoppingMoneyEntity> eventBusBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, replacing the local database values from initData
        // with the server's cart totals.
        queryShoppingCart();
    }

    /**
     * Package-private and final; used by onResume and the dialog dismiss listeners to refresh
     * count, total, saved amount and button state.
     */
    final void queryShoppingCart() {
        ShoppingCartAPI.getInstance().setApiData(this, "null")
                .setIShoppingCartCount(new IShoppingCartCountListener() {
                    @Override
                    public void showShoppingCartCount(ShoppingcartCountBean bean) {
                        //刷新底部栏
                        tvProductDetailsTpc.setText(bean.count);
                        tvProductDetailsShoppingMoney.setText("¥" + bean.orderAllPrice);
                        tvProductDetailsShoppingDis.setText("已减" + bean.orderDiscountPrice + "元");
                        // Same parse rule as in modifyShoppingCartCount: a non-numeric
                        // orderAllPrice throws here.
                        setSubState(Double.parseDouble(bean.orderAllPrice));
                    }
                });
    }

    /**
     * The checkout button follows the cart total the server reports, with the same rule as
     * initData: reaching startingPrice is enough.
     */
    private void setSubState(double money) {
        if (money >= startingPrice) {
            goodsDetailsShoppingSub.setText("去结算");
            goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_black));
            goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_yellow_background);
        } else {
            // The shortfall is computed in BigDecimal and trailing zeros are stripped. For
            // example, startingPrice 20 and money 15.0 give 5.0, shown as "差5元起送"; money 12.5
            // gives "差7.5元起送".
            goodsDetailsShoppingSub.setText("差" + BigDecimal.valueOf(startingPrice)
                    .subtract(BigDecimal.valueOf(money)).stripTrailingZeros().toPlainString() + "元起送");
            goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_gray));
            goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_background);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here balances the register in onStart, so the subscription exists only
        // while the screen is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownUtil exists only after discounted goods were loaded, hence the null check. It
        // keeps running while the screen is stopped, so the fields are current on return.
        if (countDownUtil != null)
            countDownUtil.onDestroy();
    }

}
