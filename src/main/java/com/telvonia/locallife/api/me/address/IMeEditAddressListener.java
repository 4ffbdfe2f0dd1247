/*
 * Receives the server's success code after MeAddressApi saves an address.
 */
package com.telvonia.locallife.api.me.address;

/**
 * description ：编辑地址
 */
public interface IMeEditAddressListener {

    void editAddress(int saveCode);
}
