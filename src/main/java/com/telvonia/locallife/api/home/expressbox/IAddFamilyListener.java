/*
 * Callback receiving the int success value of an add-family request.
 */
package com.telvonia.locallife.api.home.expressbox;

public interface IAddFamilyListener {
    void showBindResult(int result);
}
