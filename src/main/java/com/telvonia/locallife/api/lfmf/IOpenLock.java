/*
 * Callback contract whose one method receives an integer code, a message and a third string.
 */
package com.telvonia.locallife.api.lfmf;

public interface IOpenLock {
    void openLockListener(int code, String msg, String table);
}
