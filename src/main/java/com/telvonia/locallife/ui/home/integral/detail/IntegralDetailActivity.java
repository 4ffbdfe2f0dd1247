/*
 * Shows one points-redeemable item and passes its data on to IntegralDetailBuyActivity.
 * getIntentData takes the item id, and onResume calls initNetWork on every resume. The callback of
 * IntegralApi's detail request copies the response into fields and fills the banner and text
 * views. The buy button turns those same fields into extras, so it forwards zeros and nulls if
 * tapped before the first response arrives. Because the request runs again on each resume, coming
 * back from the buy screen refreshes the stock and limit.
 */
package com.telvonia.locallife.ui.home.integral.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.bannerlibrary.BannerView;
import com.example.bannerlibrary.entity.HomeBannerEntry;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.bv_lease_points)
    BannerView bvLeasePoints;
    @BindView(R.id.tv_point_title)
    TextView tvPointTitle;
    @BindView(R.id.tv_point_limit_buy_number)
    TextView tvPointLimitBuyNumber;
    @BindView(R.id.tv_points_money)
    TextView tvPointsMoney;
    @BindView(R.id.tv_points_deposit)
    TextView tvPointsDeposit;
    @BindView(R.id.tv_point_address)
    TextView tvPointAddress;
    @BindView(R.id.tv_points_details)
    TextView tvPointsDetails;

    /**
     * These fields are written only inside the detail callback and read by onClick; each refresh
     * overwrites them.
     */
    private int limitBuyNumber;
    private String mainPicture;
    private String name;
    private int integral;
    private int storeNumber;
    private String stationAddress;
    private long integralGoodsId;
    /**
     * The same list is reused and cleared before each add, so repeated refreshes leave one banner
     * entry rather than one per resume.
     */
    private List<HomeBannerEntry> mHomeBannerEntryList = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives 0, which is then sent as the item id in the request.
        integralGoodsId = intent.getLongExtra("integralGoodsId", 0);
        super.getIntentData(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_points_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // The lambda runs once the detail response arrives, and every view update on this screen
        // happens inside it.
        IntegralApi.getInstance().setApiData(this, integralGoodsId).pointDetailListener((bean) -> {
            mainPicture = bean.mainPicture;
            name = bean.name;
            integral = bean.integral;
            limitBuyNumber = bean.limitBuyNumber;
            storeNumber = bean.storeNumber;
            stationAddress = bean.stationAddress;

            mHomeBannerEntryList.clear();
            // The banner gets a single entry built from the main picture, with empty strings for
            // the other two constructor arguments.
            mHomeBannerEntryList.add(new HomeBannerEntry("", "", mainPicture));
            bvLeasePoints.setEntries(Api.data(mHomeBannerEntryList));
            tvPointTitle.setText(name);

            // A limit of 0 hides the label. A nonzero limit shows it again.
            if (limitBuyNumber == 0) {
                tvPointLimitBuyNumber.setVisibility(View.GONE);
            } else {
                tvPointLimitBuyNumber.setVisibility(View.VISIBLE);
                // For example, a limit of 5 shows "限5件".
                tvPointLimitBuyNumber.setText("限" + limitBuyNumber + "件");
            }
            // Concatenating with "" turns the int into text; passing the int straight to setText
            // would be read as a string resource id.
            tvPointsMoney.setText(integral + "");
            tvPointsDeposit.setText("剩余：" + storeNumber + "件");
            tvPointAddress.setText("领取地址：" + stationAddress);

            // Null content falls back to an empty string before the HTML is rendered.
            RichText.fromHtml(bean.content != null ? bean.content : "").into(tvPointsDetails);

        });

    }

    /**
     * Back and buy share one handler that branches on the clicked view's id.
     */
    @OnClick({R.id.ry_points_back, R.id.bt_lease_points_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_points_back:
                finish();
                break;
            case R.id.bt_lease_points_sub:
                // The extra keys and types must match what IntegralDetailBuyActivity.getIntentData
                // reads: a long id, int counts and String texts.
                startActivity(new Intent(this, IntegralDetailBuyActivity.class)
                        .putExtra("integralGoodsId", integralGoodsId)
                        .putExtra("mainPicture", mainPicture)
                        .putExtra("name", name)
                        .putExtra("integral", integral)
                        .putExtra("limitBuyNumber", limitBuyNumber)
                        .putExtra("storeNumber", storeNumber)
                        .putExtra("stationAddress", stationAddress)
                );
                break;
        }
    }
}
