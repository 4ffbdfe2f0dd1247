/*
 * Lets the user add a mobile number for the device identified by the "MID" extra of the launching
 * intent. The number is typed in or picked from ContactsActivity, then checked for emptiness and
 * format before it is sent with the device number through ExpressBoxApi. A result state of 1 shows
 * a success toast and closes the screen; any other state shows a failure toast and leaves it open
 * for another try. The "MID" and "ADD_USER_TYPE" extras are read once in onCreate and passed on
 * unchanged to the contacts screen.
 */
package com.telvonia.locallife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.ExpressBox.AddExpressBoxFamilyBean;
import com.telvonia.locallife.api.home.expressbox.ExpressBoxApi;
import com.telvonia.locallife.api.home.expressbox.IAddFamilyListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.video.ContactsActivity;
import com.telvonia.locallife.utils.MobileUtil;

/**
 * 授权功能
 */
public class ImpowerActivity extends BaseActivity {

    /**
     * Filled by ImpowerActivity_ViewBinding; its text is the number validated and submitted, and
     * it is overwritten by a number returned from the contacts screen.
     */
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    /**
     * Device id from the "MID" extra, sent as deviceNumber; stays null if the launching intent
     * lacks the extra.
     */
    private String mId;
    private String addUserType;

    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        getIntentData();
        initView();
    }

    /**
     * Must run before any click is handled, since the contacts launch and the submit both read
     * these fields.
     */
    private void getIntentData() {
        mId = getIntent().getStringExtra("MID");
        addUserType = getIntent().getStringExtra("ADD_USER_TYPE");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_impower;
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.btn_submit, R.id.iv_back, R.id.tv_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contract:
                // Request code 101 is the one onActivityResult checks, so the two must stay equal.
                startActivityForResult(new Intent(this, ContactsActivity.class)
                        .putExtra("ADD_USER_TYPE", addUserType)
                        .putExtra("MID", mId), 101);
                break;
            case R.id.btn_submit:
                // The empty check runs first so an empty field gets its own message instead of the
                // format error from MobileUtil.isMobileNO.
                if (TextUtils.isEmpty(mPhoneEt.getText().toString())) {
                    toastShortMessage("请先填写手机号");
                    return;
                }
                if (!MobileUtil.isMobileNO(mPhoneEt.getText().toString())) {
                    toastShortMessage("请先填写正确的手机号");
                    return;
                }
                AddExpressBoxFamilyBean addExpressBoxFamilyBean = new AddExpressBoxFamilyBean();
                addExpressBoxFamilyBean.deviceNumber = mId;
                addExpressBoxFamilyBean.mobile = mPhoneEt.getText().toString();
                // The listener is set on the object returned by setApiData; in showBindResult only
                // state 1 counts as success and closes the screen, so a failure leaves the typed
                // number in place.
                ExpressBoxApi.getInstance().setApiData(this, addExpressBoxFamilyBean)
                        .setIAddFamilyListener(new IAddFamilyListener() {
                            @Override
                            public void showBindResult(int state) {
                                if (state == 1) {
                                    MyToast.successShortToast("添加成功");
                                    finish();
                                } else {
                                    MyToast.errorShortToast("添加失败");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 is handled and resultCode is not checked, so any returned intent
        // replaces the field with its "phone" extra, which may be null.
        if (requestCode == 101){
            if(data != null){
                mPhoneEt.setText(data.getStringExtra("phone"));
            }
        }
    }
}
