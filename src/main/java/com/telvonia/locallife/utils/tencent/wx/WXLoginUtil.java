/*
 * Starts a WeChat authorization request and keeps a one-time random state that WXEntryActivity
 * checks against the response. startWXLogin registers the API, then either sends a SendAuth
 * request with a fresh state and closes the calling activity, or shows a toast when WeChat is
 * missing. isExpectedAuthState consumes the stored state.
 */
package com.telvonia.locallife.utils.tencent.wx;

import android.app.Activity;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLoginUtil {

    public static final String WEI_XIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI api;
    private static Activity mActivity;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String sAuthState;

    static synchronized boolean isExpectedAuthState(String state) {
        String expected = sAuthState;
        // The state is cleared before the comparison, so each state is accepted at most once, even
        // when the match fails.
        sAuthState = null;
        return expected != null && expected.equals(state);
    }

    private static synchronized String newAuthState() {
        // 130 random bits written in base 32 give at most 26 characters, since each digit holds 5
        // bits.
        sAuthState = new BigInteger(130, RANDOM).toString(32);
        return sAuthState;
    }

    public static void startWXLogin(Activity mActivity) {
        WXLoginUtil.mActivity = mActivity;
        api = WXAPIFactory.createWXAPI(mActivity, WEI_XIN_APP_ID, false);
        api.registerApp(WEI_XIN_APP_ID);
        // No state is created when WeChat is missing, so a stale response cannot match.
        if (WeChatAppInstalledUtils.isWeChatAppInstalled(mActivity)) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = newAuthState();
            api.sendReq(req);
            mActivity.finish();
        } else {
            Toast.makeText(mActivity.getApplicationContext(), "您好，请安装微信APP后再来尝试", Toast.LENGTH_LONG).show();
        }
    }
}
