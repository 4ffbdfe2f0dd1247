/*
 * Turns any throwable from a network call into an ApiException with one of the codes declared here
 * and a fixed message. Parse failures get PARSE_ERROR, connection and host or timeout failures get
 * NETWORK_ERROR, and every other type falls to UNKNOWN, so a result is always returned.
 */
package com.example.networklibrary.network.exception;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {


    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议错误
     */
    public static final int HTTP_ERROR = 1003;


    public static ApiException handleException(Throwable e) {
        Log.d("ApiException", "handleException: --->" + e.toString());

        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR,"解析错误");
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR,"网络错误");
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            // Unknown host and socket timeout share NETWORK_ERROR with ConnectException but carry
            // a timeout message instead.
            return new ApiException(NETWORK_ERROR,"网络连接超时");
        } else {
            return new ApiException(UNKNOWN,"操作失败-服务器未知错误");
        }
    }



}
