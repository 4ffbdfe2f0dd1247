package com.example.networklibrary.network.api.bean.shop;

import com.example.networklibrary.network.response.Response;

/**
 * The plain envelope of the reply, receive-coupon and booking calls.
 */
public class RecieveResultBean extends Response<Object> {
}
