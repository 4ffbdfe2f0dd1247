// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent): plain stand-in for a phone without the QQ app; sign-in ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No QQ app is present to sign in with, so the listener gets onError and no token. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", "QQ client not installed"));
        return -1;
    }

    /** No QQ activity was ever started, so there is no result to hand to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
