// Stand-in for zhy okhttputils (com.zhy.http.okhttp.OkHttpUtils): entry point for form posts over the served OkHttp 3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
