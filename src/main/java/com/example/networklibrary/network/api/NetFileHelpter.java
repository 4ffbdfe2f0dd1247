/*
 * Sends one multipart POST through OkHttpUtils carrying the given form parameters and each file
 * under the part name photos. It also sends the stored user_token as the authorization header and
 * the same User-Agent that TokenInterceptor sets. Results reach the caller only through
 * NetFileInterface. fail gets type 1 when a file is missing, 2 when the request errors and 3 when
 * there is no network. success gets the raw reply body.
 */
package com.example.networklibrary.network.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.videolibra.video.camera.util.NetUtil;
import com.xuexiang.xutil.data.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NetFileHelpter {
    private Context mContext;

    /**
     * Posts the parameters and files as one multipart form; netFileInterface gets the reply body, or
     * fail for a missing file, no network or a failed request.
     */
    public static void upLoadToServer(Context context, String URL, Map<String,String> parameters, List<File> files,final NetFileInterface netFileInterface) {
        // Connectivity is checked before anything is built, so offline calls end at once with type
        // 3 and no request object.
        if (NetUtil.isNetConn(context)) {//有网络
            PostFormBuilder builder = OkHttpUtils.post();
            builder.url(URL);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // The check stops at the first missing file. Files before it were already added to
                // the builder, but nothing is sent, and fail fires before the toast. The toast is
                // shown on the caller's thread, so that thread must be able to show one.
                if(!file.exists()){
                    netFileInterface.fail("文件上传失败",1);
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                builder.addFile("photos", file.getName(), file);
            }
            // The token is read at call time. An empty stored token is still sent as an empty
            // authorization value, whereas TokenInterceptor leaves the header out in that case.
            String token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", "");
            builder.params(parameters)
                    .addHeader("authorization", token)
                    .addHeader("User-Agent", "android_lfsq")
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            Log.d("builder", "parseNetworkResponse: ===" + response);
                            // The body is read fully into a String here, and that String is the
                            // Object onResponse receives and casts back.
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("builder", "onError: ===" + e.toString());
                            netFileInterface.fail("文件上传失败", 2);
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Log.d("builder", "onResponse: ===" + response);
                            netFileInterface.success((String) response);
                        }
                    });
        } else {
            netFileInterface.fail("文件上传失败-无网络",3);

        }
    }
}
