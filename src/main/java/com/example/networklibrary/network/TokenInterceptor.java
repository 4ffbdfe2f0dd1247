/*
 * OkHttp interceptor that adds a fixed User-Agent to every outgoing request. When a non-empty
 * token is stored under user_token in the default shared preferences, it also adds an
 * authorization header carrying that token.
 */
package com.example.networklibrary.network;

import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read again on each request, so a token saved or cleared elsewhere applies
        // to the next call.
        String token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", "");
        Logger.d("TokenInterceptor", "intercept:网络请求添加Token---Token----> " + (StringUtils.isEmpty(token) ? "" : "***"));
        Request request = chain.request();
        if (StringUtils.isEmpty(token)) {
            return chain.proceed(request.newBuilder()
                    .addHeader("User-Agent", "android_lfsq")
                    .build());
        }
        return chain.proceed(request.newBuilder()
                .addHeader("User-Agent", "android_lfsq")
                .header("authorization", token)
                .build());

    }

}
