/*
 * Callback receiving an int success value and a qrCode string together.
 */
package com.telvonia.locallife.api.home.interal;

public interface IIntegralCreateListener {
    void integralCreateListener(int succ,String qrCode);
}
