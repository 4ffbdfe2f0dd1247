/*
 * Shows the details of one leased item and lets the user act on them. The item id comes from the
 * launching intent. initData reads a stored relay phone number and then starts the details
 * request, whose listener fills the banner, price, deposit, title, address and HTML description
 * when a non-null bean arrives. That bean is kept in mBean so the submit button can forward its
 * fields to the confirm screen, and until it arrives submit does nothing. The phone button dials
 * the stored number, or shows a toast when none is stored, and the other two buttons close the
 * screen or open a description page.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.example.bannerlibrary.BannerView;
import com.example.bannerlibrary.entity.HomeBannerEntry;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.post.details.IGoodsDetailsListener;
import com.telvonia.locallife.api.post.details.LeaseDetailsApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmLeaseGoodsActivity;
import com.telvonia.locallife.ui.dashboard.remark.InfoDescActivity;
import com.xuexiang.xutil.data.SPUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 租闲置详情
 */
public class LeaseGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.bv_lease_goods)
    BannerView bvLeaseGoods;

    /**
     * Reused across loads and cleared before each refill, so a repeated response replaces the
     * banner images rather than appending to them.
     */
    List<HomeBannerEntry> mHomeBannerEntryList = new ArrayList<>();

    @BindView(R.id.tv_lease_goods_money)
    TextView tvLeaseGoodsMoney;
    @BindView(R.id.tv_lease_goods_unit)
    TextView tvLeaseGoodsUnit;
    @BindView(R.id.tv_lease_goods_deposit)
    TextView tvLeaseGoodsDeposit;
    @BindView(R.id.tv_lease_goods_title)
    TextView tvLeaseGoodsTitle;
    @BindView(R.id.tv_lease_goods_details)
    TextView tvLeaseGoodsDetails;
    @BindView(R.id.tv_lease_goods_address)
    TextView tvLeaseGoodsAddress;

    /**
     * Read once in initData from the default shared preferences; an absent key yields an empty
     * string, which the phone click treats as having no number.
     */
    private String mRelayPhone;
    /**
     * Stays 0 when the intent carries no "leaseGoodsId" extra; the same value is sent with the
     * request and forwarded to the confirm screen.
     */
    private long mLeaseGoodsId;
    /**
     * Null until the first non-null response arrives; the submit click relies on this to tell
     * whether the details have loaded.
     */
    GoodsDetailsBean mBean;

    @Override
    protected void getIntentData(Intent intent) {
        mLeaseGoodsId = intent.getLongExtra("leaseGoodsId", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        mRelayPhone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "relayPhone", "");

        // Runs after mRelayPhone is read and after getIntentData has set mLeaseGoodsId, which the
        // request uses.
        initNetWork();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_lease_goods_details;
    }

    @Override
    protected void initNetWork() {
        LeaseDetailsApi
                .getInstance()
                .setApiData(this, mLeaseGoodsId)
                .leaseDetailsListener(new IGoodsDetailsListener() {
                    @Override
                    public void getGoodsItemDetails(GoodsDetailsBean bean) {
                        // A null bean leaves mBean and every view exactly as they were.
                        if (bean != null) {
                            mBean = bean;
                            mHomeBannerEntryList.clear();
                            // Each image string becomes one banner entry with two empty text
                            // fields, so three images give three banner pages.
                            Stream.of(bean.leaseGoodsImgs).forEach(s -> mHomeBannerEntryList.add(new HomeBannerEntry("", "", s)));
                            bvLeaseGoods.setEntries(Api.data(mHomeBannerEntryList));


                            // Values are concatenated as given, e.g. price 12 with unit "day" and
                            // deposit 50 show "¥12", "/day" and "¥50" followed by the deposit
                            // label.
                            tvLeaseGoodsMoney.setText("¥" + bean.price);
                            tvLeaseGoodsUnit.setText("/" + bean.goodsUnit);
                            tvLeaseGoodsDeposit.setText("¥" + bean.deposit + "押金");
                            tvLeaseGoodsTitle.setText(bean.name);
                            tvLeaseGoodsAddress.setText(bean.communityName);

                            // Null content is rendered as an empty string, which clears the
                            // description view.
                            RichText.fromHtml(bean.content != null ? bean.content : "").into(tvLeaseGoodsDetails);


                        }
                    }
                });
    }

    @OnClick({R.id.ry_lease_goods_back, R.id.fy_lease_goods_phone, R.id.ry_lease_goods_des, R.id.bt_lease_goods_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_lease_goods_sub:
                // details not loaded yet
                if (mBean == null) {
                    break;
                }
                // Forwards the id and the loaded bean's fields as extras, so the confirm screen
                // needs no second request.
                startActivity(new Intent(this, ConfirmLeaseGoodsActivity.class)
                        .putExtra("leaseGoodsId", mLeaseGoodsId)
                        .putExtra("name", mBean.name)
                        .putExtra("communityName", mBean.communityName)
                        .putExtra("mainPicture", mBean.mainPicture)
                        .putExtra("leaseGoodsPrice", mBean.price)
                        .putExtra("goodsUnit", mBean.goodsUnit)
                        .putExtra("intro", mBean.intro)
                        .putExtra("deposit", mBean.deposit)
                );
                break;
            case R.id.ry_lease_goods_back:
                finish();
                break;
            case R.id.fy_lease_goods_phone:
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Uri data = Uri.parse("tel:" + mRelayPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ry_lease_goods_des:
                // The description page receives the type "lease" as its only extra.
                startActivity(new Intent(this, InfoDescActivity.class).putExtra("type", "lease"));
                break;
            default:
                break;
        }
    }
}
