package com.telvonia.locallife.utils.tencent.qq;

import android.content.Context;
import android.widget.Toast;

/**
 * QQ 登录结果提示。Callers pass the application context, which cannot host a dialog window, so
 * the result is shown as a toast and dismissDialog cancels it.
 */
public class ThirdPartyLoginQQUtil {

    private static Toast resultToast;

    public static void showResultDialog(Context context, String msg, String title) {
        dismissDialog();
        resultToast = Toast.makeText(context, title + "：" + msg, Toast.LENGTH_SHORT);
        resultToast.show();
    }

    public static void dismissDialog() {
        if (resultToast != null) {
            resultToast.cancel();
            resultToast = null;
        }
    }
}
