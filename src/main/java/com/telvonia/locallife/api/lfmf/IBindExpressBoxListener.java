/*
 * Callback contract whose one method receives an integer code and a message string.
 */
package com.telvonia.locallife.api.lfmf;

public interface IBindExpressBoxListener {
    void bindExpressBoxListener(int code, String msg);
}
