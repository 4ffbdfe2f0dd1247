/*
 * Callback contract whose one method receives an integer code and a message string.
 */
package com.telvonia.locallife.api.lfmf;

public interface IUnBindExpressBoxListener {
    void unBindExpressBoxListener(int code, String msg);
}
