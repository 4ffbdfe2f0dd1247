/*
 * Callback contract with two methods: one takes an integer code, the other takes no arguments.
 */
package com.telvonia.locallife.api.lfmf;

public interface IDeviceRepairListener {

    void showResult(int code);

    void onErrorListener();
}
