/*
 * Lists the user's lease orders in a vertical list and reloads them from MeLeaseApi in
 * initNetWork, which onResume calls. initData has to run first, since the reply callback writes to
 * the adapter it creates.
 */
package com.telvonia.locallife.ui.me.lease;

import android.app.AlertDialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videonetlibrary.zxing.util.ZXingUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeLeaseAdapter;
import com.telvonia.locallife.api.me.lease.MeLeaseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.bottom.UIUtils;

import java.util.ArrayList;

/**
 * 我的租赁: the user's lease orders. The QR view of an order in use shows its order number as a
 * code for returning the goods. The list reloads on every resume.
 */
public class MeLeaseActivity extends BaseActivity {

    private MeLeaseAdapter mMeLeaseAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_me_lease;
    }

    @Override
    public void initData() {
        RecyclerView rvMeLease = findViewById(R.id.rv_me_lease);
        rvMeLease.setLayoutManager(new LinearLayoutManager(mContext));
        mMeLeaseAdapter = new MeLeaseAdapter(mContext, R.layout.adapter_me_lease_item, new ArrayList<>());
        // The listener itself does not check an order's state before drawing its code.
        mMeLeaseAdapter.setAdapterItemOnclickListener((data, position, views) -> {
            ImageView imageView = new ImageView(this);
            // The code holds leaseGoodsOrderNumber as is, and both sides take the pixel size
            // UIUtils.dip2Px gives for 200.
            imageView.setImageBitmap(ZXingUtils.createQRImage(data.leaseGoodsOrderNumber,
                    UIUtils.dip2Px(this, 200), UIUtils.dip2Px(this, 200)));
            // The dialog has no buttons, so back or a tap outside closes it.
            new AlertDialog.Builder(this).setTitle("归还码").setView(imageView).show();
        });
        rvMeLease.setAdapter(mMeLeaseAdapter);
        findViewById(R.id.ry_me_lease_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        // Fetching on each resume keeps the list current after the user returns from another
        // screen.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        MeLeaseApi.getInstance().setApiData(this)
                .leaseListListener(list -> mMeLeaseAdapter.clearOldDataAndAddNewData(list));
    }
}
