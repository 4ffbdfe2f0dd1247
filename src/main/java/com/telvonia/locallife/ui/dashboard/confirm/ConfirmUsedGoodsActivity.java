/*
 * Shows a confirmation screen for buying one second-hand item and turns it into an order.
 * getIntentData copies the item id, name, community name, picture and price from the launching
 * intent into fields. initData adds the community id and relay phone from local storage and fills
 * the views. onClick handles the back, phone, remark and submit views. The remark comes back from
 * RemarkActivity through onActivityResult into a field that the submit branch reads, and a
 * non-null order result moves the user to OrderPayActivity and closes this screen.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.immersionbarlibrary.ImmersionBar;
import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;
import com.example.networklibrary.network.api.bean.post.add.UsedAddBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.post.order.IUsedAddListener;
import com.telvonia.locallife.api.post.order.OrderAddApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.dashboard.remark.RemarkActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.RoundImageView;
import com.telvonia.locallife.view.ShadowDrawable;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 二手商品确认订单
 */
public class ConfirmUsedGoodsActivity extends BaseActivity {
    @BindView(R.id.ly_confirm_goods)
    LinearLayout lyConfirmGoods;
    @BindView(R.id.tv_used_confirm_un_select_address)
    TextView tvUsedConfirmUnSelectAddress;

    @BindView(R.id.iv_used_confirm)
    RoundImageView ivUsedConfirm;
    @BindView(R.id.tv_used_confirm_title)
    TextView tvUsedConfirmTitle;
    @BindView(R.id.tv_used_confirm_des)
    TextView tvUsedConfirmDes;
    @BindView(R.id.tv_used_confirm_item_money)
    TextView tvUsedConfirmItemMoney;

    @BindView(R.id.ry_used_confirm_remark)
    RelativeLayout ryUsedConfirmRemark;

    @BindView(R.id.tv_used_confirm_money)
    TextView tvUsedConfirmMoney;
    @BindView(R.id.bt_used_confirm_sub)
    Button btUsedConfirmSub;
    @BindView(R.id.used_confirm_bottom_ry)
    RelativeLayout usedConfirmBottomRy;

    /**
     * These fields feed both the display in initData and the order in the submit branch, so the
     * item shown is the item ordered.
     */
    private Long mCommunityId;
    private String mRelayPhone;
    private String mName;
    private String mCommunityName;
    private String mMainPicture;
    private double mUsedGoodsPrice;
    private long mUsedGoodsId;
    /**
     * Stays null until the remark screen returns a result, so an order submitted without visiting
     * it carries a null remark.
     */
    private String remark;

    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras fall back to an id or price of 0 and to null strings; the null strings
        // show as empty text and are sent unchanged with the order.
        mUsedGoodsId = intent.getLongExtra("usedGoodsId", 0);
        mName = intent.getStringExtra("name");
        mCommunityName = intent.getStringExtra("communityName");
        mMainPicture = intent.getStringExtra("mainPicture");
        mUsedGoodsPrice = intent.getDoubleExtra("usedGoodsPrice", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        // An absent phone is stored as an empty string, which the phone click treats as no number.
        mRelayPhone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "relayPhone", "");

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.yellow)
                .init();

        ShadowDrawable.setShadowDrawable(lyConfirmGoods, R.color.colorWhite,
                R.dimen.x12,
                R.color.shad_gray,
                R.dimen.x12, R.dimen.x0,
                R.dimen.y6);

        tvUsedConfirmUnSelectAddress.setText(mCommunityName);
        // A null picture URL and a failed load both end in the same default drawable.
        Glide.with(mContext).load(mMainPicture).fallback(R.drawable.icon_home_integral_def).error(R.drawable.icon_home_integral_def).into(ivUsedConfirm);
        tvUsedConfirmTitle.setText(mName);
        tvUsedConfirmDes.setText(mCommunityName);
        // The price is concatenated as a double, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0; the
        // item line and the total show the same value.
        tvUsedConfirmItemMoney.setText("¥" + mUsedGoodsPrice);
        tvUsedConfirmMoney.setText("¥" + mUsedGoodsPrice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 529 together with result code 530 updates the remark; any other result
        // keeps the previous value.
        if (requestCode == 529 && resultCode == 530) {
            remark = data.getStringExtra("remark");
        }
    }

    @OnClick({R.id.ry_used_confirm_back, R.id.fy_used_confirm_phone, R.id.ry_used_confirm_remark, R.id.bt_used_confirm_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_used_confirm_back:
                finish();
                break;
            case R.id.fy_used_confirm_phone:
                // TextUtils.isEmpty covers both null and the empty default. ACTION_DIAL only opens
                // the dialer with the number filled in and does not place the call.
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mRelayPhone));
                    startActivity(intent);
                }

                break;
            case R.id.ry_used_confirm_remark:
                // This request code must match the check in onActivityResult, or the returned
                // remark is never stored.
                startActivityForResult(new Intent(this, RemarkActivity.class), 529);
                break;
            case R.id.bt_used_confirm_sub:
                // Builds the order from the current field values, so a remark entered after an
                // earlier press is included in the next request.
                UsedAddBean usedAddBean = new UsedAddBean();
                usedAddBean.communityId = mCommunityId;
                usedAddBean.usedGoodsId = mUsedGoodsId;
                usedAddBean.remark = remark;
                usedAddBean.orderPrice = mUsedGoodsPrice;

                OrderAddApi.getInstance()
                        .setApiData(this, null,
                                usedAddBean, null,
                                null)
                        .setUsedAddListener(new IUsedAddListener() {
                            @Override
                            public void usedAddListener(OrderAddResultBean bean) {
                                // A null result leaves the user on this screen with no message. On
                                // success, the order number and the price from the result bean,
                                // not the local price, go to the payment screen, and finish
                                // removes this screen so back does not return to a placed order.
                                if (bean != null) {
                                    startActivity(new Intent(ConfirmUsedGoodsActivity.this, OrderPayActivity.class).putExtra("orderNumber", bean.usedGoodsOrderNumber).putExtra("orderAllPrice", bean.orderPrice));
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_used_confirm;
    }
}
