/*
 * Shows the user's points total, a two-column grid of points goods for the community stored under
 * communityId, and a list of the user's exchange orders. initData builds both lists empty and
 * wires their taps and the header buttons. onResume calls initNetWork, which sends three requests
 * whose callbacks set the points text or replace an adapter's data. initNetWork reads mCommunityId
 * and the views and adapters made in initData, so initData has to have run before the first
 * resume.
 */
package com.telvonia.locallife.ui.home.integral.mall;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videonetlibrary.zxing.util.ZXingUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.integral.IntegralAdapter;
import com.telvonia.locallife.adapter.home.integral.IntegralOrderAdapter;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.home.integral.detail.IntegralDetailActivity;
import com.telvonia.locallife.ui.home.integral.giveAway.GiveAwayActivity;
import com.telvonia.locallife.ui.home.integral.income.IntegralIncomeActivity;
import com.telvonia.locallife.ui.home.integral.task.IntegralTaskActivity;
import com.telvonia.locallife.utils.bottom.UIUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyGridLayoutManager;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * 积分商城: the user's points, the community's points goods and the user's exchange orders. From
 * here the points detail, points tasks and give-away screens open. Everything reloads on resume,
 * so an exchange or a gift made meanwhile shows at once.
 */
public class IntegralMallActivity extends BaseActivity {

    private TextView tvIntegralMallNum;
    private IntegralAdapter mIntegralAdapter;
    private IntegralOrderAdapter mIntegralOrderAdapter;
    /**
     * Read once in initData, not on each resume, so every reload uses the community id that was
     * stored when the screen was built.
     */
    private long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        tvIntegralMallNum = findViewById(R.id.tv_integral_mall_num);

        RecyclerView rvGoods = findViewById(R.id.rv_integral_mall_goods);
        rvGoods.setLayoutManager(new MyGridLayoutManager(mContext, 2).setScrollEnabled(false));
        mIntegralAdapter = new IntegralAdapter(mContext, R.layout.adapter_home_integral_item, new ArrayList<>());
        mIntegralAdapter.setAdapterItemOnclickListener((data, position, views) ->
                startActivity(new Intent(this, IntegralDetailActivity.class).putExtra("integralGoodsId", data.integralGoodsId)));
        rvGoods.setAdapter(mIntegralAdapter);
        // Gets the dimension resource id R.dimen.x8, not a pixel value.
        rvGoods.addItemDecoration(new SpacesItemDecoration(R.dimen.x8));

        RecyclerView rvOrder = findViewById(R.id.rv_integral_mall_order);
        rvOrder.setLayoutManager(new MyLinearLayoutManager(mContext).setScrollEnabled(false));
        mIntegralOrderAdapter = new IntegralOrderAdapter(mContext, R.layout.adapter_integral_order_item, new ArrayList<>());
        // The QR view of an order shows its number as a code for collecting the goods.
        mIntegralOrderAdapter.setAdapterItemOnclickListener((data, position, views) -> {
            ImageView imageView = new ImageView(this);
            // The code's content is the order number as is, and both sides take the pixel size
            // UIUtils.dip2Px gives for 200.
            imageView.setImageBitmap(ZXingUtils.createQRImage(data.integralOrderNumber,
                    UIUtils.dip2Px(this, 200), UIUtils.dip2Px(this, 200)));
            // The dialog has no buttons, so back or a tap outside closes it.
            new AlertDialog.Builder(this).setTitle("领取码").setView(imageView).show();
        });
        rvOrder.setAdapter(mIntegralOrderAdapter);

        findViewById(R.id.ry_integral_mall_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_integral_mall_income).setOnClickListener(v -> startActivity(new Intent(this, IntegralIncomeActivity.class)));
        findViewById(R.id.tv_integral_mall_task).setOnClickListener(v -> startActivity(new Intent(this, IntegralTaskActivity.class)));
        findViewById(R.id.tv_integral_mall_give).setOnClickListener(v -> startActivity(new Intent(this, GiveAwayActivity.class)));
    }

    @Override
    protected void onResume() {
        // Running on every resume refetches points, goods and orders each time the user comes back
        // from the detail, task or give-away screens.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // The three requests are independent, and each callback updates only its own view, in
        // whatever order the replies arrive.
        IntegralApi.getInstance().setApiData(this)
                .userIntegralInfoListener(bean -> tvIntegralMallNum.setText(bean.integral + ""));
        IntegralApi.getInstance().setApiData(this, mCommunityId)
                .pointListListener(list -> mIntegralAdapter.clearOldDataAndAddNewData(list));
        // An empty status asks for the orders of every status.
        IntegralApi.getInstance().setApiData(this, "")
                .integralOrderListener(list -> mIntegralOrderAdapter.clearOldDataAndAddNewData(list));
    }
}
