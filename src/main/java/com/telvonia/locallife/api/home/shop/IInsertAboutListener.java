/*
 * Gets only the success code of LFShopApi's insertAbout request, without its message.
 */
package com.telvonia.locallife.api.home.shop;

public interface IInsertAboutListener {
    void showInsertResult(int success);
}
