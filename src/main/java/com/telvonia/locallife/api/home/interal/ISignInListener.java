/*
 * Callback receiving an int code and a message string for sign-in.
 */
package com.telvonia.locallife.api.home.interal;

public interface ISignInListener {
    void signInListener(int code,String msg);
}
