/*
 * Callback contract whose one method receives an integer code, a message and another string.
 */
package com.telvonia.locallife.api.lfmf;

public interface IInstallWifiListener {
    void installWifiListener(int code, String msg, String bean);
}
