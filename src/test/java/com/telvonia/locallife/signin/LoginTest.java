/*
 * Exercises the login screen's paths against the canned backend. These are the SMS code and SMS
 * login, third-party login followed by mobile binding, and browsing as a guest. Third-party
 * answers come in the way the SDKs deliver them. A WeChat auth response is sent through the SDK's
 * message channel to the app's entry activity. The QQ listener the app registered is read by
 * reflection and called. Results are checked through the token in shared preferences, the values
 * in MMKV, the requests the backend recorded and the next activity started.
 */
package com.telvonia.locallife.signin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvonia.locallife.AppTest;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.ui.PrivacyWebActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.utils.tencent.ThirdLoginBoundActivity;
import com.telvonia.locallife.utils.tencent.qq.QQLoginUtil;
import com.telvonia.locallife.utils.tencent.wx.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.xuexiang.xutil.data.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's privacy page, SMS login, WeChat and QQ login with mobile binding, and guest mode. */
public class LoginTest extends AppTest {

    /**
     * A full login answer. Its token, userId and mobile are stored, and communityId 11 sends the
     * login to the main screen instead of the picker.
     */
    static final String USER = "{token:'t-1',userId:7,mobile:'13800000001',communityId:11,communityName:'翠苑一区',cityName:'杭州市'}";

    /**
     * Only the guest test sets the location properties; clearing them after every test keeps them
     * out of the others.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.city");
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Parses the body of the first request recorded for path; get(0) throws if nothing was sent
     * there.
     */
    static JsonObject body(String path) {
        Backend.Sent s = backend.sent(path).get(0);
        return JsonParser.parseString(s.body).getAsJsonObject();
    }

    /**
     * Reads the saved login token, or an empty string when none is stored, so tests can check that
     * no login was kept.
     */
    static String token() {
        return SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", "");
    }

    /**
     * Activities started from the application context, such as the hand-off to WeChat, are
     * recorded on the application rather than on an activity.
     */
    static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void privacyPageShowsPolicyAndBackReturnsToLogin() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_privacy);
        Intent it = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class, classOf(it));
        PrivacyWebActivity web = open(PrivacyWebActivity.class, it);
        // The shadow WebView records the last URL it was asked to load.
        assertEquals("http://www.app-host.example/ys.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(web, R.id.ly_community_back);
        assertTrue(web.isFinishing());
        // Back finishes only the policy page and leaves the login screen open beneath it.
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginSendsCodeThenStoresLoginAndOpensMain() {
        backend.ok("v1.0/code", "{}").ok("v1.0/smsLogin", USER);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        // bt_pwd is the send-code button; it sends the mobile as a query parameter.
        click(login, R.id.bt_pwd);
        assertEquals("13800000001", backend.sent("v1.0/code").get(0).param("mobile"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // One second after the send, the button shows a countdown of 59 seconds and is disabled.
        idleFor(1000);
        Button code = login.findViewById(R.id.bt_pwd);
        assertEquals("59S后可重发", code.getText().toString());
        assertFalse(code.isEnabled());

        type(login, R.id.et_sms_code, "123456");
        ((CheckBox) login.findViewById(R.id.cb_accept)).setChecked(true);
        click(login, R.id.bt_login);
        // The SMS login sends a JSON body, while the code request uses query parameters.
        JsonObject sent = body("v1.0/smsLogin");
        assertEquals("13800000001", sent.get("mobile").getAsString());
        assertEquals("123456", sent.get("code").getAsString());
        assertEquals("t-1", token());
        assertEquals("13800000001", MMKVUtil.getStringValue("phoneNumber"));
        assertEquals(7, MMKVUtil.getLongValue("userId"));
        // The community is read with the PN getters, the same ones the picker tests use.
        assertEquals(11, MMKVUtil.getLongValuePN("communityId"));
        assertEquals("翠苑一区", MMKVUtil.getStringValuePN("communityName"));
        assertEquals(MainActivity.class, next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginRefusesBadInputAndFollowsTheServer() {
        LoginActivity login = open(LoginActivity.class);
        // A seven-digit number is refused before any request is sent.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.bt_pwd);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.bt_login);
        // The login checks the privacy box before the code, and the code before sending anything.
        assertEquals("请先同意来福家园隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_accept)).setChecked(true);
        click(login, R.id.bt_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the backend.
        assertTrue(backend.sent().isEmpty());

        // a wrong code: the server's message, and the screen stays
        backend.fail("v1.0/smsLogin", "SMS_CODE_ERROR", "验证码错误");
        // The server's msg is toasted as it is, and no token is saved.
        type(login, R.id.et_sms_code, "000000");
        click(login, R.id.bt_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertEquals("", token());

        // an account with no community yet goes on to pick one
        backend.ok("v1.0/smsLogin", "{token:'t-2',userId:8}");
        // The same screen retries with the new reply. An answer without a communityId leads to the
        // picker.
        click(login, R.id.bt_login);
        assertEquals("t-2", token());
        assertEquals(CommunityActivity.class, next(login));
    }

    /**
     * Adds a package under WeChat's package name, with a signature, so the app sees WeChat as
     * installed and sends the auth request.
     */
    static void installWeChat() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** WeChat's answer to an auth request, sent to the app's wxapi entry as WeChat sends it (the host's part). */
    static Intent weChatAnswer(int errCode, String state, String code) {
        // Builds the response WeChat would send, carrying the state and code this test chooses.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.telvonia.locallife";
        args.bundle = b;
        args.content = "weixin://oauth";
        // The SDK channel starts an activity in the app's package from the application context, so
        // nextFromApp picks it up.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent it = nextFromApp();
        // the alias WeChat starts leads to the app's WXEntryActivity
        assertEquals(WXEntryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(it, 0).activityInfo.targetActivity);
        return it;
    }

    @Test
    public void weChatLoginThenBindMobile() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ly_wx);
        // Without WeChat installed, the tap only shows a toast and starts nothing.
        assertEquals("您好，请安装微信APP后再来尝试", ShadowToast.getTextOfLatestToast());
        assertNull(nextFromApp());

        installWeChat();
        click(login, R.id.ly_wx);
        Intent req = nextFromApp();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        // Rebuilds the auth request from the intent extras to read its scope and the state the app
        // issued. An answer must echo that state back to be accepted.
        SendAuth.Req auth = new SendAuth.Req(req.getExtras());
        assertEquals("snsapi_userinfo", auth.scope);
        // The login screen finishes as soon as it hands off to WeChat.
        assertTrue(login.isFinishing());

        // wechatLogin answers with only a userId and no token, so the app goes on to ask for a
        // mobile.
        backend.ok("v1.0/wechatLogin", "{userId:21}").ok("v1.0/code", "{}").ok("v1.0/bindMobile", USER);
        WXEntryActivity entry = open(WXEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK, auth.state, "wx-code-1"));
        Intent toBind = shadowOf(entry).getNextStartedActivity();
        assertEquals(ThirdLoginBoundActivity.class, classOf(toBind));
        ThirdLoginBoundActivity bind = open(ThirdLoginBoundActivity.class, toBind);
        // The code WeChat returned is what the app sends to wechatLogin.
        assertEquals("wx-code-1", body("v1.0/wechatLogin").get("code").getAsString());
        assertFalse(bind.isFinishing());

        type(bind, R.id.et_phone, "13800000001");
        click(bind, R.id.bt_pwd);
        assertEquals("13800000001", backend.sent("v1.0/code").get(0).param("mobile"));
        type(bind, R.id.et_sms_code, "654321");
        click(bind, R.id.bt_bind);
        JsonObject sent = body("v1.0/bindMobile");
        assertEquals("13800000001", sent.get("mobile").getAsString());
        assertEquals("654321", sent.get("code").getAsString());
        // A WeChat binding sends bindType 1, where the QQ binding sends 2, along with the userId
        // from wechatLogin.
        assertEquals(1, sent.get("bindType").getAsInt());
        assertEquals(21, sent.get("userId").getAsLong());
        // The bind answer is a full login, so it stores the token and community the same way an
        // SMS login does.
        assertEquals("t-1", token());
        assertEquals(11, MMKVUtil.getLongValuePN("communityId"));
        assertEquals(MainActivity.class, next(bind));
    }

    @Test
    public void qqLoginThenBindMobile() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ly_qq);
        // the stand-in has no QQ app: the login ends in onError and nothing opens
        assertNull(next(login));

        // the QQ SDK's answer to the listener the app gave it (the host's part)
        Field f = QQLoginUtil.class.getDeclaredField("loginListener");
        // loginListener is static, so f.get(null) reads it; setAccessible makes it readable from
        // the test.
        f.setAccessible(true);
        IUiListener sdk = (IUiListener) f.get(null);
        backend.ok("v1.0/qqLogin", "{userId:31}").ok("v1.0/bindMobile", USER);
        // Calling onComplete with an access token and an openid, as the SDK does after
        // authorising, sends qqLogin.
        sdk.onComplete(new JSONObject("{access_token:'qq-token',openid:'qq-open-1'}"));
        Intent toBind = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdLoginBoundActivity.class, classOf(toBind));
        ThirdLoginBoundActivity bind = open(ThirdLoginBoundActivity.class, toBind);
        JsonObject qq = body("v1.0/qqLogin");
        assertEquals("qq-open-1", qq.get("openid").getAsString());
        // The SDK's access_token goes out as accessToken in the request body.
        assertEquals("qq-token", qq.get("accessToken").getAsString());

        type(bind, R.id.et_phone, "13800000001");
        type(bind, R.id.et_sms_code, "654321");
        click(bind, R.id.bt_bind);
        // The bind here is sent without requesting a code first, using whatever code was typed.
        assertEquals(2, body("v1.0/bindMobile").get("bindType").getAsInt());
        assertEquals(31, body("v1.0/bindMobile").get("userId").getAsLong());
        assertEquals("t-1", token());
        assertEquals(MainActivity.class, next(bind));
        // By the end of the QQ path the login screen has finished.
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyAnswersTheCodeRefusesOrPassesStraightOn() throws Exception {
        // an empty QQ answer is a failed login
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ly_qq);
        Field f = QQLoginUtil.class.getDeclaredField("loginListener");
        f.setAccessible(true);
        ((IUiListener) f.get(null)).onComplete(new JSONObject());
        // An empty JSON object counts as a failed login, shown by its own toast, and no screen
        // opens.
        assertEquals("登录失败：返回为空", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        installWeChat();
        click(login, R.id.ly_wx);
        // Keeps the state issued for this request so the cancel below can echo it.
        String state = new SendAuth.Req(nextFromApp().getExtras()).state;
        // an answer with a state the app did not issue is dropped
        WXEntryActivity stray = open(WXEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK, "wechat_sdk_demo_test", "wx-code-0"));
        assertTrue(stray.isFinishing());
        assertNull(shadowOf(stray).getNextStartedActivity());
        // the user cancels in WeChat
        WXEntryActivity cancel = open(WXEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, state, null));
        // With the state matching but the user cancelling, the entry finishes and starts nothing.
        assertTrue(cancel.isFinishing());
        assertNull(shadowOf(cancel).getNextStartedActivity());

        // an identity that already has a mobile logs in without binding
        login = open(LoginActivity.class);
        click(login, R.id.ly_wx);
        state = new SendAuth.Req(nextFromApp().getExtras()).state;
        // A full answer that includes a mobile: the bind screen still opens, but it goes straight
        // on to the main screen without a bind request.
        backend.ok("v1.0/wechatLogin", USER);
        WXEntryActivity entry = open(WXEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK, state, "wx-code-2"));
        ThirdLoginBoundActivity bind = open(ThirdLoginBoundActivity.class, shadowOf(entry).getNextStartedActivity());
        assertEquals("t-1", token());
        assertEquals("13800000001", MMKVUtil.getStringValue("phoneNumber"));
        assertEquals(MainActivity.class, next(bind));
        assertTrue(bind.isFinishing());
        assertTrue(backend.sent("v1.0/bindMobile").isEmpty());
    }

    @Test
    public void guestPicksACommunityAndBrowsesWithoutToken() {
        // Guest mode passes through the picker, which needs a location.
        System.setProperty("location.city", "杭州市");
        System.setProperty("location.latitude", "30.27");
        System.setProperty("location.longitude", "120.15");
        backend.ok("v1.0/public/getCityCode", "{cityCode:'330100'}")
                .ok("v1.0/public/getCommunity", "[{communityId:11,name:'翠苑一区',districtName:'西湖区',distance:'0.8'},"
                        + "{communityId:12,name:'文鼎苑',districtName:'西湖区',distance:'1.5'}]");
        LoginActivity login = open(LoginActivity.class);
        // ry_look is the guest entry. It stores a guest marker as the phone number and a userId of
        // 0.
        click(login, R.id.ry_look);
        assertEquals("phone_look", MMKVUtil.getStringValue("phoneNumber"));
        assertEquals(0, MMKVUtil.getLongValue("userId"));
        Intent it = shadowOf(login).getNextStartedActivity();
        // The picker receives look=1, and with it a tap picks a community without joining.
        assertEquals(1, it.getIntExtra("look", 0));
        CommunityActivity community = open(CommunityActivity.class, it);
        Backend.Sent list = backend.sent("v1.0/public/getCommunity").get(0);
        assertEquals("330100", list.param("cityCode"));
        assertEquals("30.27", list.param("latitude"));
        // The guest's userId of 0 is sent as it is.
        assertEquals("0", list.param("userId"));
        androidx.recyclerview.widget.RecyclerView rv = community.findViewById(R.id.rv_community);
        assertEquals(2, rv.getAdapter().getItemCount());
        // A guest tap skips the dialog and the join and goes straight on to the main screen.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(12, MMKVUtil.getLongValuePN("communityId"));
        assertEquals("文鼎苑", MMKVUtil.getStringValuePN("communityName"));
        Intent main = shadowOf(community).getNextStartedActivity();
        assertEquals(MainActivity.class, classOf(main));
        assertEquals("", token());
        assertTrue(backend.sent("api/v1.0/userCommunity/addUserCommunity").isEmpty());
        // Clears the recorded requests so that only those made by the main screen are checked.
        backend.reset();
        open(MainActivity.class, main);
        assertFalse(backend.sent().isEmpty());
        // Every request from the main screen goes without a token; its path is the failure
        // message.
        for (Backend.Sent s : backend.sent()) assertNull(s.path, s.token);
    }
}
