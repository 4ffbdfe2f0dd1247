/*
 * Callback receiving an int success value and a message string together.
 */
package com.telvonia.locallife.api.home.interal;

public interface IIntegralDonateListener {
    void integralDonateListener(int succ,String message);
}
