/*
 * Receives the address list that MeAddressApi fetches, after it passes through Api.data.
 */
package com.telvonia.locallife.api.me.address;

import com.example.networklibrary.network.api.bean.me.address.MeAddressBean;

import java.util.List;

/**
 * descprition ：地址列表监听
 */
public interface IMeAddressListListener {

    void getAddressList(List<MeAddressBean> listAddressBean);
}
