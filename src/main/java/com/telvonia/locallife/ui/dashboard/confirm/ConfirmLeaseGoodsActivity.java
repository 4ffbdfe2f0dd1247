/*
 * Shows a lease item for confirmation and places its lease order. getIntentData copies the item's
 * id, name, community name, picture, price, unit, intro and deposit from the launching Intent.
 * initData reads the community id and relay phone from local storage and fills the views from
 * those fields, so getIntentData must have run first. onClick handles three views: submit sends a
 * lease order through OrderAddApi and opens OrderPayActivity when a result arrives, back closes
 * the page, and the phone area opens the dialer.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.immersionbarlibrary.ImmersionBar;
import com.example.networklibrary.network.api.bean.post.add.LeaseAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.post.order.ILeaseAddListener;
import com.telvonia.locallife.api.post.order.OrderAddApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.RoundImageView;
import com.telvonia.locallife.view.ShadowDrawable;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 租赁商品确认页面
 */
public class ConfirmLeaseGoodsActivity extends BaseActivity {
    @BindView(R.id.ly_confirm_goods)
    LinearLayout lyConfirmGoods;
    @BindView(R.id.tv_lease_confirm_un_select_address)
    TextView tvLeaseConfirmUnSelectAddress;
    @BindView(R.id.iv_lease_confirm)
    RoundImageView ivLeaseConfirm;
    @BindView(R.id.tv_lease_confirm_title)
    TextView tvLeaseConfirmTitle;
    @BindView(R.id.tv_lease_confirm_des)
    TextView tvLeaseConfirmDes;
    @BindView(R.id.tv_lease_confirm_deposit)
    TextView tvLeaseConfirmDeposit;
    @BindView(R.id.tv_lease_confirm_money)
    TextView tvLeaseConfirmMoney;
    @BindView(R.id.tv_lease_confirm_intro)
    TextView tvLeaseConfirmIntro;
    @BindView(R.id.bt_lease_confirm_sub)
    Button btLeaseConfirmSub;
    /**
     * This is 0 when the launching Intent has no leaseGoodsId extra. It is sent as-is in the lease
     * order.
     */
    private long mLeaseGoodsId;
    private String mName;
    private String mCommunityName;
    private String mMainPicture;
    private double mLeaseGoodsPrice;
    private String mGoodsUnit;
    private String mIntro;
    /**
     * The deposit is shown both as the deposit and as the total, and it is sent as the order
     * price, so the order amount equals the deposit.
     */
    private double mDeposit;
    private Long mCommunityId;
    /**
     * Stays empty when the preference is missing, and onClick treats empty as having no phone to
     * dial.
     */
    private String mRelayPhone;

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        mRelayPhone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "relayPhone", "");
        // Sets dark status-bar icons on a yellow bar. fitsSystemWindows keeps the content below
        // the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).fitsSystemWindows(true).statusBarColor(R.color.yellow).init();
        ShadowDrawable.setShadowDrawable(lyConfirmGoods, R.color.colorWhite, R.dimen.x12, R.color.shad_gray, R.dimen.x12, R.dimen.x0, R.dimen.y6);
        // The string fields are null when their extra was absent, and TextView shows null as empty
        // text.
        tvLeaseConfirmUnSelectAddress.setText(mCommunityName);
        // If mMainPicture is null, Glide shows the fallback icon. If loading fails, it shows the
        // same icon through error.
        Glide
                .with(mContext)
                .load(mMainPicture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into(ivLeaseConfirm);
        tvLeaseConfirmTitle.setText(mName);
        // The double is concatenated directly. For example, a price of 12.5 with unit 月 gives
        // ¥12.5/月, and a whole price of 30 gives ¥30.0.
        tvLeaseConfirmDes.setText("¥" + mLeaseGoodsPrice + "/" + mGoodsUnit);
        // A deposit of 200 shows ¥200.0押金 here and ¥200.0 on the next line.
        tvLeaseConfirmDeposit.setText("¥" + mDeposit + "押金");
        tvLeaseConfirmMoney.setText("¥" + mDeposit);
        tvLeaseConfirmIntro.setText(mIntro);
    }

    @OnClick({R.id.bt_lease_confirm_sub, R.id.ry_lease_confirm_back, R.id.fy_lease_confirm_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_lease_confirm_sub:
                // The order carries only the community id, the item id and the deposit.
                LeaseAddBean leaseAddBean = new LeaseAddBean();
                leaseAddBean.communityId = mCommunityId;
                leaseAddBean.leaseGoodsId = mLeaseGoodsId;
                leaseAddBean.orderPrice = mDeposit;
                //租赁确认
                OrderAddApi.getInstance()
                        .setApiData(ConfirmLeaseGoodsActivity.this, null, null, null, leaseAddBean)
                        .setLeaseAddListener(new ILeaseAddListener() {
                            @Override
                            public void leaseAddListener(OrderAddResultBean leaseAddResultBean) {
                                // A null result leaves the user on this page with no message from
                                // this code, so submit can be pressed again.
                                if (leaseAddResultBean != null) {
                                    // The pay page gets the lease order's number. Finishing here
                                    // means Back does not return to this confirm page.
                                    startActivity(new Intent(ConfirmLeaseGoodsActivity.this, OrderPayActivity.class)
                                            .putExtra("orderNumber", leaseAddResultBean.orderNumber)
                                            .putExtra("orderAllPrice", leaseAddResultBean.orderPrice));
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.ry_lease_confirm_back:
                finish();
                break;
            case R.id.fy_lease_confirm_phone:
                //拨打电话
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is requested here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mRelayPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_lease_confirm;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Missing numeric extras default to 0 and missing strings to null. super.getIntentData
        // runs only after these fields are set.
        mLeaseGoodsId = intent.getLongExtra("leaseGoodsId", 0);
        mName = intent.getStringExtra("name");
        mCommunityName = intent.getStringExtra("communityName");
        mMainPicture = intent.getStringExtra("mainPicture");
        mLeaseGoodsPrice = intent.getDoubleExtra("leaseGoodsPrice", 0.00);
        mGoodsUnit = intent.getStringExtra("goodsUnit");
        mIntro = intent.getStringExtra("intro");
        mDeposit = intent.getDoubleExtra("deposit", 0.00);
        super.getIntentData(intent);
    }
}
