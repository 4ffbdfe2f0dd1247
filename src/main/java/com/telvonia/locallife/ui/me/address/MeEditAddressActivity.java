/*
 * Edits one existing delivery address: the fields arrive as intent extras, fill the form in
 * initData, and are sent back with the form's current text when saving. Picking a community
 * launches the community screen with request code 17 and takes the new community id, name and
 * district from its result. Deleting is refused when the ifShow extra is 1; otherwise the delete
 * and save requests both close the screen only when the server status is 1 and show an error toast
 * for any other status.
 */
package com.telvonia.locallife.ui.me.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.address.MeEditAddressBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.api.me.address.MeAddressApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;

/**
 * 编辑收货地址界面
 */
public class MeEditAddressActivity extends BaseActivity {

    private String mAddress;
    private String mName;
    private String mMobile;
    private int mIsDefault;
    private long mCommunityId;
    private String mCommunityName;
    private long mAddressId;
    private String mDistrictCode;
    private String mDistrictName;

    // 控件
    @BindView(R.id.me_edit_name)
    EditText meEditName;     // 姓名
    @BindView(R.id.me_edit_phone)
    EditText meEditPhone;    // 电话
    @BindView(R.id.me_edit_community)
    TextView meEditCommunity;        // 小区
    @BindView(R.id.me_edit_address)
    EditText meEditAddress;  // 详细地址
    @BindView(R.id.me_edit_cb)
    CheckBox meEditCb;       // 是否默认地址

    @Override
    public int getLayout() {
        return R.layout.activity_me_edit_address;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mName = intent.getStringExtra("name");
        mMobile = intent.getStringExtra("mobile");
        mCommunityId = intent.getLongExtra("communityId", 0);
        mCommunityName = intent.getStringExtra("communityName");
        mDistrictCode = intent.getStringExtra("districtCode");
        mDistrictName = intent.getStringExtra("districtName");
        // Defaults to 0 when the extra is absent; save and delete send this id as it stands.
        mAddressId = intent.getLongExtra("addressId", 0);
        mAddress = intent.getStringExtra("address");
        // Only 0 and 1 are mapped to the checkbox in initData; any other value leaves it as the
        // layout sets it.
        mIsDefault = intent.getIntExtra("isDefault", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

        if (!TextUtils.isEmpty(mName)) {
            meEditName.setText(mName);
            // Puts the cursor at the trimmed length, e.g. for "ab  " (4 chars) it lands at 2,
            // before the trailing spaces; the trimmed length never exceeds the text length, so the
            // index is always valid.
            meEditName.setSelection(meEditName.getText().toString().trim().length());
        }

        meEditPhone.setText(mMobile);

        if (!TextUtils.isEmpty(mCommunityName)) {
            meEditCommunity.setText(mCommunityName);
            // The text turns black only once a real community name is present; otherwise the
            // layout's own text and colour stay.
            meEditCommunity.setTextColor(mContext.getResources().getColor(R.color.tv_black));
        }

        meEditAddress.setText(mAddress);

        switch (mIsDefault) {
            case 0:
                meEditCb.setChecked(false);
                break;
            case 1:
                meEditCb.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either a matching request code or result code 34 is enough to take the data. If data is
        // null the first read throws, the catch logs it, and the fields and label stay unchanged.
        if (requestCode == 17 || resultCode == 34) {
            try {
                mCommunityId = data.getLongExtra("communityId", 0);
                mCommunityName = data.getStringExtra("communityName");
                mDistrictCode = data.getStringExtra("districtCode");
                mDistrictName = data.getStringExtra("districtName");
                meEditCommunity.setText(mCommunityName);
                meEditCommunity.setTextColor(mContext.getResources().getColor(R.color.tv_black));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.me_address_title, R.id.me_address_iv, R.id.me_edit_community_ry, R.id.me_edit_address_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_address_title:
                finish();
                break;
            case R.id.me_address_iv:
                // ifShow is read straight from the launching intent, not stored in a field; 1
                // blocks deletion and tells the user to unbind the address first.
                if (getIntent().getIntExtra("ifShow", 0) == 1) {
                    MyToast.errorShortToast("当前收货地址已经绑定来福魔方，如需删除此地址，请在首页来福魔方处解绑后进行删除操作。");
                } else {
                    // 删除本地址
                    MeAddressApi.getInstance()
                            .setApiData(MeEditAddressActivity.this, mAddressId)
                            .deleteAddressListener(status -> {
                                if (1 == status) {
                                    finish();
                                } else {
                                    MyToast.errorShortToast("删除失败");
                                }
                            });
                }
                break;
            case R.id.me_edit_community_ry:
                // 选择小区
                startActivityForResult(new Intent(MeEditAddressActivity.this, CommunityActivity.class)
                        .putExtra("type", "editAddress"), 17);
                break;
            case R.id.me_edit_address_save:
                if (TextUtils.isEmpty(meEditName.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入收货人");
                } else if (TextUtils.isEmpty(meEditPhone.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入手机号");
                } else if ("选择所在小区".equals(meEditCommunity.getText().toString().trim())) {
                    MyToast.promptShortToast("选择所在小区");
                } else if (TextUtils.isEmpty(meEditAddress.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入详细地址");
                } else {
                    // The community name is taken from the label, while its id and district come
                    // from the fields set by the intent or by the last community pick.
                    MeEditAddressBean meEditAddressBean = new MeEditAddressBean();
                    meEditAddressBean.name = meEditName.getText().toString().trim();
                    meEditAddressBean.mobile = meEditPhone.getText().toString().trim();
                    meEditAddressBean.communityId = mCommunityId;
                    meEditAddressBean.communityName = meEditCommunity.getText().toString().trim();
                    meEditAddressBean.districtCode = mDistrictCode;
                    meEditAddressBean.districtName = mDistrictName;
                    meEditAddressBean.addressId = mAddressId;
                    meEditAddressBean.address = meEditAddress.getText().toString().trim();
                    if (meEditCb.isChecked()) {
                        meEditAddressBean.isDefault = 1;
                    } else {
                        meEditAddressBean.isDefault = 0;
                    }

                    // On status 1 the screen closes and MeAddressActivity reloads its list in
                    // onResume; any other status keeps the form filled so the user can retry.
                    MeAddressApi.getInstance()
                            .setApiData(MeEditAddressActivity.this, meEditAddressBean)
                            .saveAddressListener(status -> {
                                if (1 == status) {
                                    finish();
                                } else {
                                    MyToast.errorShortToast("修改失败");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
