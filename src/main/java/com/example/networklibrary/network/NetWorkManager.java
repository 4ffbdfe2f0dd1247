/*
 * Builds a single Request on first use, with a TokenInterceptor on OkHttp, RxJava 2 call adapters
 * and Gson conversion, and hands that same instance to every caller.
 */
package com.example.networklibrary.network;

import com.example.networklibrary.network.api.Request;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client on first use; the host is the api.host setting, else Request.HOST.
 */
public class NetWorkManager {

    private static Request request;

    /**
     * Synchronized so that two threads calling at the same time cannot build two clients.
     */
    public static synchronized Request getRequest() {
        if (request == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(System.getProperty("api.host", Request.HOST))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            request = retrofit.create(Request.class);
        }
        return request;
    }
}
