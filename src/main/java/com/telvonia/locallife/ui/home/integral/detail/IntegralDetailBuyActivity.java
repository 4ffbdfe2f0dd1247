/*
 * Confirms a points redemption for the item whose data IntegralDetailActivity passed as extras.
 * initData picks the starting quantity and fills the views. The minus and plus buttons then move
 * count between 0 and the purchase limit and stock, redrawing the count and the total (integral
 * times count). Submitting sends the id, count and community id through IntegralApi. On result
 * code 1 the screen closes; otherwise it shows the returned message.
 */
package com.telvonia.locallife.ui.home.integral.detail;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.home.IntegralCreateBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.RoundImageView;

public class IntegralDetailBuyActivity extends BaseActivity {
    @BindView(R.id.iv_integral_buy_confirm)
    RoundImageView ivIntegralBuyConfirm;
    @BindView(R.id.tv_integral_buy_confirm_title)
    TextView tvIntegralBuyConfirmTitle;
    @BindView(R.id.tv_integral_buy_confirm_des)
    TextView tvIntegralBuyConfirmDes;
    @BindView(R.id.ic_integral_buy_line)
    View icIntegralBuyLine;
    @BindView(R.id.ry_integral_buy_num)
    RelativeLayout ryIntegralBuyNum;
    @BindView(R.id.tv_integral_buy_count)
    TextView tvIntegralBuyCount;
    @BindView(R.id.tv_integral_buy_address)
    TextView tvIntegralBuyAddress;
    @BindView(R.id.tv_integral_buy_money)
    TextView tvIntegralBuyMoney;

    /**
     * Read from MMKV under "communityId" when initData runs, and sent unchanged with the order.
     */
    private Long mCommunityId;
    private long integralGoodsId;
    private String mainPicture;
    private String name;
    private int integral;
    private int limitBuyNumber;
    private int storeNumber;
    private String stationAddress;
    /**
     * The quantity is shared by initData and onClick; it starts at 1 when the limit is exactly 1,
     * and at 0 otherwise.
     */
    int count;

    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras give 0 or null; a null mainPicture makes Glide show the fallback
        // drawable.
        integralGoodsId = intent.getLongExtra("integralGoodsId", 0);
        mainPicture = intent.getStringExtra("mainPicture");
        name = intent.getStringExtra("name");
        integral = intent.getIntExtra("integral", 0);
        limitBuyNumber = intent.getIntExtra("limitBuyNumber", 0);
        storeNumber = intent.getIntExtra("storeNumber", 0);
        stationAddress = intent.getStringExtra("stationAddress");
        super.getIntentData(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integral_detail_buy;
    }

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");

        // A limit of exactly 1 hides the quantity row and fixes count at 1, so the total shows
        // integral right away. With any other limit, the total text stays unset until the first
        // add or subtract.
        if (limitBuyNumber == 1) {
            icIntegralBuyLine.setVisibility(View.GONE);
            ryIntegralBuyNum.setVisibility(View.GONE);
            count = 1;
            tvIntegralBuyMoney.setText(integral + "");
        } else {
            count = 0;
            icIntegralBuyLine.setVisibility(View.VISIBLE);
            ryIntegralBuyNum.setVisibility(View.VISIBLE);
        }

        // fallback covers a null picture URL and error covers a failed load; both show the same
        // default icon.
        Glide.with(mContext).load(mainPicture).fallback(R.drawable.icon_home_integral_def).error(R.drawable.icon_home_integral_def).into(ivIntegralBuyConfirm);
        tvIntegralBuyConfirmTitle.setText(name);
        tvIntegralBuyConfirmDes.setText(integral + "积分");
        tvIntegralBuyAddress.setText("领取地址：" + stationAddress);
    }

    @OnClick({R.id.ry_lease_confirm_back, R.id.iv_integral_buy_sub, R.id.iv_integral_buy_add, R.id.bt_integral_buy_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_lease_confirm_back:
                finish();
                break;
            case R.id.iv_integral_buy_sub:
                // This guard keeps count from going below 0; at 0 a tap does nothing.
                if (count > 0) {
                    count--;
                    tvIntegralBuyCount.setText(count + "");
                    // For example, 200 points per item and a count of 3 show 600.
                    tvIntegralBuyMoney.setText(integral * count + "");
                }
                break;
            case R.id.iv_integral_buy_add:
                // The upper bounds are limitBuyNumber (when above 0) and storeNumber from the intent.
                // With 3 in stock, count stops at 3 and further taps show a toast.
                if (limitBuyNumber > 0 && count >= limitBuyNumber) {
                    MyToast.promptShortToast("超出限购数量");
                } else if (count < storeNumber) {
                    count++;
                    tvIntegralBuyCount.setText(count + "");
                    tvIntegralBuyMoney.setText(integral * count + "");
                } else {
                    MyToast.promptShortToast("库存数量不足");
                }
                break;
            case R.id.bt_integral_buy_sub:
                // With a count of 0 nothing is sent; the user must add at least one item first.
                if (count == 0) {
                    MyToast.promptShortToast("请添加兑换数量");
                    return;
                }
                IntegralCreateBean bean = new IntegralCreateBean();
                bean.integralGoodsId = integralGoodsId;
                bean.number = count;
                bean.communityId = mCommunityId;
                IntegralApi.getInstance().setApiData(this, bean).integralCreateListener((code, message) -> {
                    // Only code 1 counts as success; any other code shows the message returned
                    // with it.
                    if (code == 1) {
                        MyToast.successShortToast("兑换成功");
                        finish();
                    } else {
                        MyToast.errorShortToast(message);
                    }
                });
                break;
        }
    }

}
