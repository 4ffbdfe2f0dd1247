/*
 * Receives the raw QR code response from LoginApi's QR code request.
 */
package com.telvonia.locallife.api.login;

/**
 * descprition ：开门二维码
 */
public interface IOpenDoorQRCodeListener{

    void showQRCode(Object entity);
}
