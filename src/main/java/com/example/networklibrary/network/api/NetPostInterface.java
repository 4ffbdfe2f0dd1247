/*
 * Callback pair that receives either a parsed Response of T or a failure message with a type code.
 */
package com.example.networklibrary.network.api;

import com.example.networklibrary.network.response.Response;

public interface  NetPostInterface<T>{
    void fail(String msg,int type);
    void success(Response<T> mResponse);
}
