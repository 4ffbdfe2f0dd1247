/*
 * Shows the user's saved delivery addresses in a list and decides what a tapped row does from the
 * addressType extra. Each time the screen resumes, the list is fetched for the community id kept
 * in local key-value storage and swapped wholesale into the adapter. In mode 0 every tap opens the
 * edit screen. In mode 1 tapping the row binds it to the device number passed in and closes the
 * screen. In mode 2 tapping the row returns the chosen address to the caller with result code 802
 * and closes, while in modes 1 and 2 a tap on the row's icon opens the edit screen. The title
 * closes the screen and the button opens the add screen.
 */
package com.telvonia.locallife.ui.me.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.lfmf.BindExpressBoxBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.me.MeAddressAdapter;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.api.me.address.MeAddressApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * 收货地址界面
 */
public class MeAddressActivity extends BaseActivity {

    private MeAddressAdapter mMeAddressAdapter;
    /**
     * Community whose addresses are listed; read once in initData and passed to every list
     * request.
     */
    private Long mCommunityId;
    // 类型：0地址设置,1来福魔方,2确认订单式商品寄出
    private int mAddressesType;
    /**
     * Device number from the intent, sent with the chosen address id when binding in mode 1; null
     * when the extra is absent.
     */
    private String mDeviceNumber;

    @BindView(R.id.me_address_rv)
    RecyclerView meAddressRv;

    @Override
    public int getLayout() {
        return R.layout.activity_me_address;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing addressType extra falls back to 0, the plain edit mode.
        mAddressesType = intent.getIntExtra("addressType", 0);
        mDeviceNumber = intent.getStringExtra("deviceNumber");
        super.getIntentData(intent);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume rather than once in initData makes addresses added, edited or
        // deleted in the screens opened from here show up on return; it needs mMeAddressAdapter to
        // exist already, since initNetWork writes into it.
        initNetWork();
        super.onResume();
    }

    @Override
    public void initData() {
        // 小区ID
        mCommunityId = MMKVUtil.getLongValuePN("communityId");

        meAddressRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        mMeAddressAdapter = new MeAddressAdapter(mContext, R.layout.adapter_me_address_item, new ArrayList<>());
        // The listener receives the tapped address o and the views involved; in modes 1 and 2 the
        // id of views[0] tells a tap on the whole row from a tap on its icon.
        mMeAddressAdapter.setAdapterItemOnclickListener((o, position, views) -> {
            if (mAddressesType == 0) {
                // 编辑收货地址
                startActivity(new Intent(MeAddressActivity.this, MeEditAddressActivity.class)
                        .putExtra("name", o.name)
                        .putExtra("mobile", o.mobile)
                        .putExtra("communityId", o.communityId)
                        .putExtra("communityName", o.communityName)
                        .putExtra("districtCode", o.districtCode)
                        .putExtra("districtName", o.districtName)
                        .putExtra("addressId", o.addressId)
                        .putExtra("address", o.address)
                        .putExtra("isDefault", o.isDefault)
                        .putExtra("ifShow", o.ifShow)
                );
            } else if (1 == mAddressesType) {
                // 绑定来福魔方
                switch (views[0].getId()) {
                    // The bind request is sent and finish runs straight after without waiting for
                    // it; the callback later shows a toast with a fixed success text when the
                    // result is the string success, or the server's message otherwise.
                    case R.id.adapter_me_address_item_ly:
                        BindExpressBoxBean bindExpressBoxBean = new BindExpressBoxBean();
                        bindExpressBoxBean.deviceNumber = mDeviceNumber;
                        bindExpressBoxBean.addressId = o.addressId;

                        LfmfApi.getInstance()
                                .setApiData(MeAddressActivity.this, bindExpressBoxBean)
                                .bindExpressBox((code, result) -> {
                                    if ("success".equals(result)) {
                                        MyToast.successShortToast("绑定成功");
                                    } else {
                                        MyToast.successShortToast(result);
                                    }
                                });
                        finish();
                        break;
                    // An icon tap in bind mode still edits the address, with the same extras as
                    // mode 0.
                    case R.id.adapter_me_address_item_iv:
                        startActivity(new Intent(MeAddressActivity.this, MeEditAddressActivity.class)
                                .putExtra("name", o.name)
                                .putExtra("mobile", o.mobile)
                                .putExtra("communityId", o.communityId)
                                .putExtra("communityName", o.communityName)
                                .putExtra("districtCode", o.districtCode)
                                .putExtra("districtName", o.districtName)
                                .putExtra("addressId", o.addressId)
                                .putExtra("address", o.address)
                                .putExtra("isDefault", o.isDefault)
                                .putExtra("ifShow", o.ifShow)
                        );
                        break;
                    default:
                        break;
                }
            } else if (2 == mAddressesType) {
                // 选择收货地址
                switch (views[0].getId()) {
                    case R.id.adapter_me_address_item_ly:
                        // The caller that started this screen for a result reads name, mobile,
                        // fullAddress and ifShow from this intent.
                        setResult(802,
                                new Intent(MeAddressActivity.this, ConfirmGoodsActivity.class)
                                        .putExtra("name", o.name)
                                        .putExtra("mobile", o.mobile)
                                        .putExtra("fullAddress", o.fullAddress)
                                        .putExtra("ifShow", o.ifShow)
                        );
                        finish();
                        break;
                    case R.id.adapter_me_address_item_iv:
                        startActivity(new Intent(MeAddressActivity.this, MeEditAddressActivity.class)
                                .putExtra("name", o.name)
                                .putExtra("mobile", o.mobile)
                                .putExtra("communityId", o.communityId)
                                .putExtra("communityName", o.communityName)
                                .putExtra("districtCode", o.districtCode)
                                .putExtra("districtName", o.districtName)
                                .putExtra("addressId", o.addressId)
                                .putExtra("address", o.address)
                                .putExtra("isDefault", o.isDefault)
                                .putExtra("ifShow", o.ifShow)
                        );
                        break;
                    default:
                        break;
                }
            }
        });
        meAddressRv.setAdapter(mMeAddressAdapter);
    }

    // 网络请求
    @Override
    protected void initNetWork() {
        // Each response replaces the adapter's current rows instead of appending, so repeated
        // resumes never duplicate entries.
        MeAddressApi.getInstance()
                .setApiData(MeAddressActivity.this, mCommunityId)
                .addressListListener(addressList -> mMeAddressAdapter.clearOldDataAndAddNewData(addressList));
    }

    /**
     * Both clicks arrive through the view binding; anything else falls through to default and is
     * ignored.
     */
    @OnClick({R.id.me_address_title, R.id.me_address_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_address_title:
                finish();
                break;
            case R.id.me_address_bt:
                startActivity(new Intent(MeAddressActivity.this, MeAddAddressActivity.class));
                break;
            default:
                break;
        }
    }
}
