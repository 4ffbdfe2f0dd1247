/*
 * Runs QQ third-party login. startQQLogin stores the calling activity in a static field, creates
 * the shared Tencent instance on first use, and starts login with the shared loginListener. The
 * host activity must forward its activity result to QQActivityResult so the SDK can deliver the
 * outcome to that same listener. A non-empty JSON reply leads to initOpenidAndToken, which opens
 * ThirdLoginBoundActivity with the token and openid. A null or empty reply shows a failure dialog,
 * while an error or cancel only dismisses a dialog.
 */
package com.telvonia.locallife.utils.tencent.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.telvonia.locallife.utils.tencent.ThirdLoginBoundActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginUtil {

  private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  /**
   * Built once and reused by later logins; it is given the application context rather than the
   * activity.
   */
  private static Tencent tencent;
  /**
   * Overwritten by each startQQLogin call, so results go to the most recent caller; every callback
   * reads it, so login must start before any result arrives.
   */
  private static Activity mActivity;

  /**
   * 第三方登录 腾讯QQ
   **/
  static IUiListener loginListener = new BaseUiListener() {
      @Override
      protected void doComplete(JSONObject values) {
          Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
          // Reached only through BaseUiListener.onComplete, after the null and empty checks have
          // passed.
          initOpenidAndToken(values);
      }
  };

    /**
     * startQQLogin （启动QQ登陆）：
     * 进行登陆入口
     */
    public static void startQQLogin(Activity mContext) {
        mActivity = mContext;
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, mContext.getApplicationContext());
        }
        tencent.login(mContext, "all", loginListener);
    }

    /**
     * 启动QQ后的返回
     */
    public static void QQActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the same listener that login used, so a completed login still ends in
        // initOpenidAndToken.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    /**
     * 初始化数据 打开第三方登录绑定页
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        Log.d("SDKQQAgentPref", "initOpenidAndToken:--->qq第三方登录-----> ");
        // getString throws if access_token or openid is missing; the empty catch then swallows it
        // and no screen opens.
        try {
            String token = jsonObject.getString("access_token");
            String openId = jsonObject.getString("openid");
            Intent intent = new Intent();
            intent.setClass(mActivity, ThirdLoginBoundActivity.class);
            //清除当前Activity上面的Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("THIRD_PARTY_LOGIN_TYPE", "THIRD_PARTY_LOGIN_QQ");
            intent.putExtra("THIRD_PARTY_LIGIN_TOKEN", token);
            intent.putExtra("THIRD_PARTY_LIGIN_OPEN_ID", openId);
            mActivity.startActivity(intent);
        }catch (Exception e){

        }
    }

    private static class BaseUiListener implements IUiListener {

        /**
         * No-op by default; onComplete calls it only with a non-null, non-empty JSONObject.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ThirdPartyLoginQQUtil.showResultDialog(mActivity.getApplicationContext(), "返回为空", "登录失败");
                return;
            }
            // A response that is not a JSONObject would throw ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            // An empty object such as {} is reported as a failure, the same as a null response.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ThirdPartyLoginQQUtil.showResultDialog(mActivity.getApplicationContext(), "返回为空", "登录失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        @Override
        public void onError(UiError e) {
            // Errors show no message; they only close the dialog.
            ThirdPartyLoginQQUtil.dismissDialog();
        }

        @Override
        public void onCancel() {
            ThirdPartyLoginQQUtil.dismissDialog();
        }
    }
}
