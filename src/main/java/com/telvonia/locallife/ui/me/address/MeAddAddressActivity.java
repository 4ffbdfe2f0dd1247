/*
 * Form screen for creating a delivery address. The community is picked in CommunityActivity and
 * returned through onActivityResult, which stores its id and district data in fields. The save
 * click validates the form, copies the inputs and the stored community data into a
 * MeEditAddressBean, and sends the bean through MeAddressApi. The screen closes only when the save
 * reports success.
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
import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;

public class MeAddAddressActivity extends BaseActivity {


    @BindView(R.id.me_edit_name)
    EditText meEditName;
    @BindView(R.id.me_edit_phone)
    EditText meEditPhone;
    @BindView(R.id.me_edit_community)
    TextView meEditCommunity;
    @BindView(R.id.me_edit_address)
    EditText meEditAddress;
    @BindView(R.id.me_edit_cb)
    CheckBox meEditCb;
    /**
     * Set only by onActivityResult. Until a community is picked it stays 0 and the district fields
     * stay null; the save check on the community text blocks a save in that state.
     */
    private long mCommunityId;
    private String mCommunityName;
    private String mDistrictCode;
    private String mDistrictName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 matches the startActivityForResult call in onClick; the branch is also
        // taken whenever the result code is 2.
        if (requestCode == 1 || resultCode == 2) {//选择小区回调
            // A failed read, such as a null data intent, is caught and printed, leaving the
            // earlier values and text unchanged.
            try {
                mCommunityId = data.getLongExtra("communityId", 0);
                mCommunityName = data.getStringExtra("communityName");
                mDistrictCode = data.getStringExtra("districtCode");
                mDistrictName = data.getStringExtra("districtName");
                meEditCommunity.setText(mCommunityName);
                // Switching to the black text color shows the row as filled in rather than as the
                // placeholder.
                meEditCommunity.setTextColor(mContext.getResources().getColor(R.color.tv_black));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.me_edit_community_ry, R.id.me_edit_address_save, R.id.me_address_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_edit_community_ry://选择所在社区
                startActivityForResult(new Intent(this, CommunityActivity.class).putExtra("type", "addAddress"), 1);
                break;
            case R.id.me_edit_address_save://保存
                // Checks run in the order name, community, address, phone; the first one that
                // fails shows its prompt and stops the save.
                if (TextUtils.isEmpty(meEditName.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入收货人");
                    return;
                }
                // The community counts as unpicked while the text still equals the placeholder
                // prompt; after a pick the text holds the returned community name.
                if ("选择所在小区".equals(meEditCommunity.getText().toString().trim())) {
                    MyToast.promptShortToast("选择所在小区");
                    return;
                }
                if (TextUtils.isEmpty(meEditAddress.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入详细地址");
                    return;
                }
                if (!AccountValidatorUtil.isMobileNO(meEditPhone.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入正确的手机号");
                    return;
                }
                MeEditAddressBean meEditAddressBean = new MeEditAddressBean();
                meEditAddressBean.name = meEditName.getText().toString().trim();
                meEditAddressBean.mobile = meEditPhone.getText().toString().trim();
                meEditAddressBean.communityId = mCommunityId;
                meEditAddressBean.communityName = meEditCommunity.getText().toString().trim();
                meEditAddressBean.districtCode = mDistrictCode;
                meEditAddressBean.districtName = mDistrictName;
                meEditAddressBean.addressId = null;
                meEditAddressBean.address = meEditAddress.getText().toString().trim();

                // The checkbox maps to isDefault 1 when checked and 0 otherwise.
                if (meEditCb.isChecked()) {
                    meEditAddressBean.isDefault = 1;
                } else {
                    meEditAddressBean.isDefault = 0;
                }

                //编辑地址
                MeAddressApi.getInstance().setApiData(this, meEditAddressBean).saveAddressListener(state -> {
                    // A state of 1 closes the form. Any other value keeps it open with a failure
                    // toast, so the input can be sent again.
                    if (state == 1) {
                        finish();
                    } else {
                        MyToast.errorShortToast("修改失败");
                    }
                });

                break;
            case R.id.me_address_title://返回
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_add_address;
    }

    @Override
    public void initData() {

    }
}
