/*
 * Holds two public fields, an addressId and a deviceNumber, with no behaviour.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class BindExpressBoxBean {
    public long addressId;
    public String deviceNumber;
}
