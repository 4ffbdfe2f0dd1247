/*
 * Receives the server's success code after MeAddressApi deletes an address.
 */
package com.telvonia.locallife.api.me.address;

/**
 * description ：删除地址
 */
public interface IMeDeleteAddressListener {

    void deleteAddress(int isDelete);
}
