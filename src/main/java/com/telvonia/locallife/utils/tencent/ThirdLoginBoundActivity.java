/*
 * Reads the third-party credentials from the intent, wires the back, send-code and bind buttons,
 * and immediately sends the credentials to the server. The reply either logs the user in through
 * loginSuccess or leaves the screen open, with mUserId kept for bindMobile. The login request and
 * the bind request carry the same device details and push tokens. loginSuccess writes the shared
 * login state, chooses the next screen, and closes both this screen and the login screen.
 */
package com.telvonia.locallife.utils.tencent;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.networklibrary.network.api.bean.login.BindMobileBean;
import com.example.networklibrary.network.api.bean.login.QQLoginBean;
import com.example.networklibrary.network.api.bean.login.UserBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.api.login.LoginApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;
import com.telvonia.locallife.view.TimeButton;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 第三方登录绑定手机号. Opened after WeChat ("THIRD_PARTY_LIGIN_CODE") or QQ
 * ("THIRD_PARTY_LIGIN_TOKEN", "THIRD_PARTY_LIGIN_OPEN_ID") authorised the app. The identity is
 * first sent to the server: an account that already has a mobile gets a token and is logged in at
 * once; otherwise the user binds a mobile with an SMS code. Either way the stored login and the next
 * screen are the same as for the SMS login in LoginActivity.
 */
public class ThirdLoginBoundActivity extends BaseActivity {

    /**
     * The THIRD_PARTY_LOGIN_TYPE extra is compared with this value. Any other value, including a
     * missing extra, takes the QQ path in both thirdPartyLogin and bindMobile.
     */
    private static final String THIRD_PARTY_LOGIN_WEIXIN = "THIRD_PARTY_LOGIN_WEIXIN";

    private EditText etPhone;
    private EditText etSmsCode;
    private TimeButton btPwd;

    private String mLoginType;
    private String mCode;
    private String mToken;
    private String mOpenId;
    /**
     * The account the third-party login returned; the mobile is bound to it.
     */
    private long mUserId;

    @Override
    public int getLayout() {
        return R.layout.activity_third_login_bound;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra leaves its field null. Only the fields that match the login type are
        // sent.
        mLoginType = intent.getStringExtra("THIRD_PARTY_LOGIN_TYPE");
        mCode = intent.getStringExtra("THIRD_PARTY_LIGIN_CODE");
        mToken = intent.getStringExtra("THIRD_PARTY_LIGIN_TOKEN");
        mOpenId = intent.getStringExtra("THIRD_PARTY_LIGIN_OPEN_ID");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        etPhone = findViewById(R.id.et_phone);
        etSmsCode = findViewById(R.id.et_sms_code);
        btPwd = findViewById(R.id.bt_pwd);
        findViewById(R.id.ry_third_login_back).setOnClickListener(v -> finish());
        btPwd.setOnClickListener(v -> sendCode());
        findViewById(R.id.bt_bind).setOnClickListener(v -> bindMobile());
        // The login request goes out as soon as the views are wired, so the user can type a number
        // while it is pending.
        thirdPartyLogin();
    }

    @Override
    protected boolean isShouldHideKeyboard(boolean isShouldHideInput) {
        // The argument is ignored, and true is always passed to the base implementation.
        return super.isShouldHideKeyboard(true);
    }

    private void thirdPartyLogin() {
        QQLoginBean qqLoginBean = new QQLoginBean();
        // A push token that was never stored is sent as null. The device model and brand are sent
        // too, with the brand trimmed and uppercased first.
        qqLoginBean.huaweiToken = SpUtil.getInstance(mContext).get("HUA_WEI_TOKEN", null);
        qqLoginBean.xiaomiToken = SpUtil.getInstance(mContext).get("XM_TOKEN", null);
        qqLoginBean.getuiToken = SpUtil.getInstance(mContext).get("GT_TOKEN", null);
        qqLoginBean.deviceType = Build.MODEL;
        qqLoginBean.deviceManufacturer = Build.BRAND.trim().toUpperCase();
        // loginType 2 is sent on every request from this screen, here and in bindMobile.
        qqLoginBean.loginType = 2;
        // WeChat sends only the authorisation code, while QQ sends the open id and the access
        // token.
        if (THIRD_PARTY_LOGIN_WEIXIN.equals(mLoginType)) {
            qqLoginBean.code = mCode;
            LoginApi.getInstance().setApiData(this, qqLoginBean)
                    .wxLoginDataListener((userBean, success, msg) -> onThirdPartyLogin(userBean));
        } else {
            qqLoginBean.openid = mOpenId;
            qqLoginBean.accessToken = mToken;
            LoginApi.getInstance().setApiData(this, qqLoginBean)
                    .qqLoginDataListener((userBean, success, msg) -> onThirdPartyLogin(userBean));
        }
    }

    private void onThirdPartyLogin(UserBean userBean) {
        // The user id is recorded before the token check, so a later bind targets this account.
        mUserId = userBean.userId;
        // A token means this identity already has a mobile; no binding is needed.
        if (!TextUtils.isEmpty(userBean.token)) {
            // Here the mobile comes from the server reply, whereas bindMobile passes the number
            // the user typed.
            loginSuccess(userBean, userBean.mobile);
        }
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (!AccountValidatorUtil.isMobileNO(phone)) {
            toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common));
            return;
        }
        // The reply message is shown as a toast. The countdown button starts right away, without
        // waiting for that reply.
        LoginApi.getInstance().setApiData(this, phone).registerSendCodeDataListener(this::toastShortMessage);
        btPwd.setTextColor(getResources().getColor(R.color.tv_gray));
        btPwd.setTextAfter("S后可重发");
        btPwd.start();
    }

    private void bindMobile() {
        String phone = etPhone.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (!AccountValidatorUtil.isMobileNO(phone)) {
            toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common));
            return;
        }
        // Codes shorter than six characters are rejected; longer codes are sent as typed.
        if (smsCode.length() < 6) {
            toastShortMessage(App.getInstance().getResources().getString(R.string.public_edit_mobile_common_pwd));
            return;
        }
        BindMobileBean bindMobileBean = new BindMobileBean();
        bindMobileBean.mobile = phone;
        bindMobileBean.code = smsCode;
        // These are the same device fields and tokens as in thirdPartyLogin, so the server
        // receives the same device details on both requests.
        bindMobileBean.huaweiToken = SpUtil.getInstance(mContext).get("HUA_WEI_TOKEN", null);
        bindMobileBean.xiaomiToken = SpUtil.getInstance(mContext).get("XM_TOKEN", null);
        bindMobileBean.getuiToken = SpUtil.getInstance(mContext).get("GT_TOKEN", null);
        bindMobileBean.deviceType = Build.MODEL;
        bindMobileBean.deviceManufacturer = Build.BRAND.trim().toUpperCase();
        // 1 WeChat, 2 QQ.
        bindMobileBean.bindType = THIRD_PARTY_LOGIN_WEIXIN.equals(mLoginType) ? 1 : 2;
        bindMobileBean.loginType = 2;
        // mUserId ties the typed mobile to the account that the third-party login returned.
        bindMobileBean.userId = mUserId;
        LoginApi.getInstance().setApiData(this, bindMobileBean)
                .bindMobileDataListener((userBean, success, msg) -> loginSuccess(userBean, phone));
    }

    /**
     * Stores the login as LoginActivity's SMS login does, then opens MainActivity, or
     * CommunityActivity when the account has no community yet. The login screen underneath is
     * closed too.
     */
    private void loginSuccess(UserBean userBean, String phone) {
        // The token is stored in shared preferences, and the phone number is stored in both MMKV
        // and shared preferences.
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", userBean.token);
        // phoneNumber is the MMKVUtil.PHONE_NUMBER key, so writing it before the PN calls below
        // files communityId and communityName under this phone's prefix. Reversing the order would
        // file them under the previous account.
        MMKVUtil.setStringKv("phoneNumber", phone);
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "phoneNumber", phone);
        MMKVUtil.setLongKv("userId", userBean.userId);
        // Community data is written only when the reply has a communityId. Otherwise the older
        // values under this phone's prefix stay as they were.
        if (userBean.communityId != null) {
            MMKVUtil.setStringKv("cityName", userBean.cityName);
            MMKVUtil.setLongKvPN("communityId", userBean.communityId);
            MMKVUtil.setStringKvPN("communityName", userBean.communityName);
        }
        // As in LoginActivity: with the flag set, login only returns to the screen that asked for it.
        if (MMKVUtil.getBoolValue("setActivity")) {
            // The flag is cleared here, so only this one login skips opening a new screen.
            MMKVUtil.setBoolKv("setActivity", false);
        } else if (userBean.communityId != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, CommunityActivity.class));
        }
        // When LoginActivity's static reference is set, that screen is finished as well, so going
        // back does not return to the login screen.
        if (LoginActivity.mLoginActivity != null) {
            LoginActivity.mLoginActivity.finish();
        }
        // finish comes last, after startActivity, so the next screen is launched from this
        // activity while it is still alive.
        finish();
    }
}
