/*
 * Runs the phone-and-SMS-code login screen. The code button sends a code and starts a countdown,
 * and the login button checks agreement, phone and code before calling LoginApi. On success it
 * stores the token, phone, user id and community details in SharedPreferences and MMKV, then moves
 * on to MainActivity or CommunityActivity. A stored user_token skips this screen at startup, with
 * the next screen chosen by the saved communityId. Other buttons start login through QQLoginUtil
 * or WXLoginUtil, open a browse mode without an account, show the privacy page or close the
 * screen.
 */
package com.telvonia.locallife.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.login.LoginForm;
import com.example.networklibrary.network.api.bean.login.UserBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.api.login.IRegisterSendCodeListener;
import com.telvonia.locallife.api.login.ISmsLoginListener;
import com.telvonia.locallife.api.login.LoginApi;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.PrivacyWebActivity;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;
import com.telvonia.locallife.utils.tencent.qq.QQLoginUtil;
import com.telvonia.locallife.utils.tencent.wx.WXLoginUtil;
import com.telvonia.locallife.view.TimeButton;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;

import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;   //手机号输入框

    @BindView(R.id.et_sms_code)
    EditText etSmsCode; //验证码输入框

    @BindView(R.id.bt_pwd)
    TimeButton btPwd;    //验证码按钮

    @BindView(R.id.bt_login)
    Button btLogin;      //登录按钮

    @BindView(R.id.cb_accept)
    CheckBox mCheckbox;     //选择框

    /**
     * Refreshed from the inputs by getPhone before each button action. phone is also overwritten
     * by the code watcher on every code edit.
     */
    private String phone, smsCode;     //输入的手机号，验证码
    /**
     * Holds the length of the untrimmed code text, so spaces count toward the 6 characters the
     * login check requires.
     */
    private int smsCodeLength;         //输入验证码的长度

    /**
     * Set to the current instance in initData and cleared in onDestroy.
     */
    public static LoginActivity mLoginActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here. This way, destroying an older
        // instance does not wipe a newer one set in its own initData.
        if (mLoginActivity == this) {
            mLoginActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts a location fix only when no city name is cached in App's key-value store, then
        // lets the base class handle the grant.
        String cityName = App.getKv().decodeString("cityName");
        if (TextUtils.isEmpty(cityName)) {
            TencentLoactionUtils.getInstance().StartTencentLoaction(LoginActivity.this);
            Logger.e("登录--->初始化定位");
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void initData() {
        mLoginActivity = LoginActivity.this;
        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = etPhone.getText().toString().trim();
                // Only the code field is watched, so the background is re-evaluated only when the
                // code changes. For example, a valid phone plus exactly 6 code characters turns it
                // yellow, while 5 or 7 characters keep the default.
                if (AccountValidatorUtil.isMobileNO(phone) && s.length() == 6) {
                    btLogin.setBackgroundResource(R.drawable.bt_login_yellow_background);
                } else {
                    btLogin.setBackgroundResource(R.drawable.bt_login_background);
                }
            }
        });

        // A non-empty saved token makes the screen forward at once: communityId 0 goes to
        // CommunityActivity and any other value goes to MainActivity. finish keeps login off the
        // back stack.
        String token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", "");
        if (!TextUtils.isEmpty(token)) {
            if (MMKVUtil.getLongValuePN("communityId") == 0) {
                //未加入社区
                startActivity(new Intent(LoginActivity.this, CommunityActivity.class));
            } else {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    protected boolean isShouldHideKeyboard(boolean isShouldHideInput) {
        // Always asks the base class with true, regardless of the argument.
        return super.isShouldHideKeyboard(true);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bt_login, R.id.bt_pwd, R.id.iv_close, R.id.ly_qq, R.id.ly_wx, R.id.ry_look, R.id.tv_privacy})
    void onClink(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                getPhone();
                // Checks run in the order agreement, phone, code, and the first failure shows its
                // toast and stops. A code shorter than 6 characters, or one that is empty after
                // trimming, never reaches LoginApi.
                if (!mCheckbox.isChecked()) {
                    toastShortMessage("请先同意来福家园隐私政策");
                    return;
                }
                if (!AccountValidatorUtil.isMobileNO(phone)) {
                    toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common));
                } else if (TextUtils.isEmpty(smsCode) || smsCodeLength < 6) {
                    toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common_pwd));
                } else {
                    //获取PUSH厂商通道的id
                    String huawei_token = SpUtil.getInstance(mContext).get("HUA_WEI_TOKEN", null);
                    String xiaomi_token = SpUtil.getInstance(mContext).get("XM_TOKEN", null);
                    String getui_token = SpUtil.getInstance(mContext).get("GT_TOKEN", null);
                    // Each of the three push tokens above is null when its key was never stored,
                    // and the form carries it that way.
                    LoginForm loginForm = new LoginForm();
                    loginForm.mobile = phone;
                    loginForm.code = smsCode;
                    loginForm.loginType = 2;
                    loginForm.huaweiToken = huawei_token;
                    loginForm.xiaomiToken = xiaomi_token;
                    loginForm.getuiToken = getui_token;
                    loginForm.deviceType = Build.MODEL;
                    // The brand is trimmed and upper-cased before sending, while the model is sent
                    // exactly as Build reports it.
                    loginForm.deviceManufacturer = Build.BRAND.trim().toUpperCase();
                    LoginApi.getInstance().setApiData(this, loginForm).smsLoginDataListener(new ISmsLoginListener() {
                        @Override
                        public void smsLoginDataListener(UserBean userBean) {
                            // The token goes to the default SharedPreferences under the key that
                            // initData reads, so the next launch skips this screen. The phone
                            // number is stored in both MMKV and SharedPreferences.
                            SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", userBean.token);
                            // 保存登录手机号
                            MMKVUtil.setStringKv("phoneNumber", LoginActivity.this.phone);
                            SPUtils.put(SPUtils.getDefaultSharedPreferences(), "phoneNumber", LoginActivity.this.phone);
                            MMKVUtil.setLongKv("userId", userBean.userId);
                            // Community details are cached only when the reply carries a
                            // communityId; otherwise any earlier cached values stay untouched.
                            if (userBean.communityId != null) {
                                MMKVUtil.setStringKv("cityName", userBean.cityName);
                                MMKVUtil.setLongKvPN("communityId", userBean.communityId);
                                MMKVUtil.setStringKvPN("communityName", userBean.communityName);
                            }

                            // When the setActivity flag is set, it is reset and login simply
                            // finishes, returning to the screen beneath. Otherwise the next screen
                            // depends on whether a communityId came back.
                            if (MMKVUtil.getBoolValue("setActivity")) {
                                MMKVUtil.setBoolKv("setActivity", false);
                            } else {
                                if (userBean.communityId != null) {
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(LoginActivity.this, CommunityActivity.class));
                                }
                            }

                            finish();
                        }
                    });


                }
                break;

            case R.id.bt_pwd:
                getPhone();
                if (!AccountValidatorUtil.isMobileNO(phone)) {
                    toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common));
                } else {
                    // The countdown starts right after the request is sent, without waiting for
                    // its result. The listener only toasts the returned text.
                    LoginApi.getInstance().setApiData(this, phone).registerSendCodeDataListener(new IRegisterSendCodeListener() {
                        @Override
                        public void registerSendCodeDataListener(String string) {
                            toastShortMessage(string);
                        }
                    });

                    //短信点击请求
                    btPwd.setTextColor(getResources().getColor(R.color.tv_gray));
                    btPwd.setTextAfter("S后可重发");
                    btPwd.start();
                }
                break;

            case R.id.iv_close:
                finish();
                break;

            case R.id.ly_qq:
                //腾讯QQ
                QQLoginUtil.startQQLogin(LoginActivity.this);

                break;


            case R.id.ly_wx:
                WXLoginUtil.startWXLogin(LoginActivity.this);
                break;

            // 随便看看
            case R.id.ry_look:
                // Browse mode stores the placeholder phone "phone_look" and user id 0, starts
                // location, and opens CommunityActivity with the extra look set to 1.
                MMKVUtil.setStringKv("phoneNumber", "phone_look");
                MMKVUtil.setLongKv("userId", 0L);
                TencentLoactionUtils.getInstance().StartTencentLoaction(LoginActivity.this);
                startActivity(new Intent(LoginActivity.this, CommunityActivity.class).putExtra("look", 1));
                finish();
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, PrivacyWebActivity.class));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // QQ登录回调的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            QQLoginUtil.QQActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 得到用户输入 的手机号和验证码，和输入验证码的长度
     */
    private void getPhone() {
        // Copies the current inputs into the fields that onClink checks. It must run before those
        // checks, or the fields would hold values from an earlier read or edit.
        phone = etPhone.getText().toString().trim();
        smsCode = etSmsCode.getText().toString().trim();
        smsCodeLength = etSmsCode.getText().length();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; nothing is read from the new intent here.
        Log.d("TAG", "onNewIntent: ====微信返回");
    }
}
