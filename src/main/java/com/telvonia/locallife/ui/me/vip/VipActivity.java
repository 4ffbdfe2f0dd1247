/*
 * Shows the member's account balance and serves as a hub: each bound click opens another screen.
 * Two of the entries open the same record list, told apart by a "type" extra. The balance is
 * fetched again on every onResume, and the reply arrives through a listener that writes it into
 * the bound text view. The layout comes from getLayout, and initData applies the status bar
 * styling; both are hooks of the base activity.
 */
package com.telvonia.locallife.ui.me.vip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.immersionbarlibrary.ImmersionBar;
import com.example.networklibrary.network.api.bean.me.Vip.BalanceBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.vip.IAccountListener;
import com.telvonia.locallife.api.vip.VipApi;
import com.telvonia.locallife.base.activity.BaseActivity;

public class VipActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView mAccountTv;

    @Override
    public int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        // Dark status-bar icons on the yellow bar colour, with fitsSystemWindows so content sits
        // below the bar; init() comes last so that the chained settings are applied together.
        ImmersionBar imb = ImmersionBar.with(this);
        imb.statusBarDarkFont(true, 1f).fitsSystemWindows(true).statusBarColor(R.color.yellow)
                .init();
    }

    /**
     * Only IDs listed here are wired to this method, so adding a case below without adding its ID
     * here leaves that case unreachable.
     */
    @OnClick({R.id.iv_back, R.id.tv_recharge, R.id.me_recharge_ry, R.id.me_iv_watcheshop
                , R.id.iv_book_ry, R.id.me_shop, R.id.tv_pay_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(VipActivity.this, VipRechargeActivity.class));
                break;
            case R.id.me_recharge_ry:
                // Shares its target screen with the me_shop case; only the "type" extra ("charge"
                // here, "consumption" there) decides which records are shown.
                startActivity(new Intent(VipActivity.this, RechargeRecordActivity.class)
                        .putExtra("type", "charge"));
                break;
            case R.id.me_iv_watcheshop:
                startActivity(new Intent(VipActivity.this, WatchedShopActivity.class));
                break;
            case R.id.iv_book_ry:
                startActivity(new Intent(VipActivity.this, MyBookServiceActivity.class));
                break;
            case R.id.me_shop:
                startActivity(new Intent(VipActivity.this, RechargeRecordActivity.class)
                        .putExtra("type", "consumption"));
                break;
            case R.id.tv_pay_code:
                startActivity(new Intent(VipActivity.this, PayCodeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in initData re-reads the balance each time the screen comes
        // back to the foreground, for example after leaving the recharge screens.
        queryAccount();
    }

    private void queryAccount() {
        // The empty string is the request argument for this query; the listener runs later with
        // the result and writes to mAccountTv, which must still be bound at that point.
        VipApi.getInstance().setApiData(this, "").setIAccountListener(new IAccountListener() {
            @Override
            public void showAccount(BalanceBean balanceBean) {
                mAccountTv.setText(balanceBean.getBalance());
            }
        });
    }
}
