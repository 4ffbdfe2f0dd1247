/*
 * Receives WeChat SDK callbacks and starts WeChat payment. initData registers the API and passes
 * the launching intent to handleIntent, with this activity as the handler for onReq and onResp.
 * For a successful login response, the returned state must match the one WXLoginUtil stored, or
 * the activity simply closes. A verified login forwards the auth code to ThirdLoginBoundActivity,
 * and a successful share shows a toast. The pay button builds a PayReq from the PayBean passed in
 * the intent extras.
 */
package com.telvonia.locallife.utils.tencent.wx;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.tencent.ThirdLoginBoundActivity;
import com.telvonia.locallife.utils.tencent.bean.PayBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private PayBean payBean;

    private static final String WEI_XIN_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final int RETURN_MSG_TYPE_LOGIN = 1;//登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;//分享

    @Override
    public int getLayout() {
        return R.layout.activity_wx_login_entry;
    }

    @Override
    public void initData() {
        // onClick reads payBean without a null check, so the pay button depends on the launching
        // intent carrying a PayBean under "payBean".
        payBean = (PayBean) getIntent().getSerializableExtra("payBean");
        api = WXAPIFactory.createWXAPI(this, WEI_XIN_APP_ID, false);
        api.registerApp(WEI_XIN_APP_ID);
        // Hands any SDK payload in the launching intent to this handler, which is how login and
        // share results reach onResp.
        api.handleIntent(getIntent(), this);
    }

    @OnClick(R.id.btn_pay)
    void onClick(View view) {
        PayReq req = new PayReq();
        req.appId = WEI_XIN_APP_ID;
        req.partnerId = payBean.getWeChatPartnerId();
        Log.e("fsh_m=====", "partnerId" + payBean.getWeChatPartnerId());
        req.prepayId = payBean.getWeChatPrepayId();
        req.nonceStr = payBean.getWeChatNonceStr();
        // PayReq takes the timestamp as text, so the numeric value is converted here.
        req.timeStamp = String.valueOf(payBean.getWeChatTimestamp());
        Log.e("fsh_m=====", "timeStamp" + payBean.getWeChatTimestamp());
        req.packageValue = payBean.getWeChatPackage();
        Log.e("fsh_m=====", "packageValue" + payBean.getWeChatPackage());
        req.sign = payBean.getWeChatSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Non-auth responses keep this literal, and only SendAuth responses replace it with the
        // returned auth code.
        String code = "code";
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // The state is checked only on success, so failed or cancelled auth responses leave
            // the stored state in place. For example, if no login was started, the expected state
            // is null, the check fails, and the activity closes without forwarding a code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && !WXLoginUtil.isExpectedAuthState(resp.state)) {
                finish();
                return;
            }
            code = resp.code;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Types other than 1 and 2 match no case, so those responses do not close the
                // activity.
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN://登录成功
                        //登录成功后跳转到第三方登录绑定界面
                        Intent intent = new Intent();
                        intent.setClass(this, ThirdLoginBoundActivity.class);
                        // If ThirdLoginBoundActivity is already in the task, the activities above
                        // it are cleared and that instance is brought to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("THIRD_PARTY_LOGIN_TYPE", "THIRD_PARTY_LOGIN_WEIXIN");
                        intent.putExtra("THIRD_PARTY_LIGIN_CODE", code);
                        startActivity(intent);
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE://分享成功
                        Toast.makeText(this,"分享成功了",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                }
                break;
            // Denied responses neither finish the activity nor show anything.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
        }

    }

}
