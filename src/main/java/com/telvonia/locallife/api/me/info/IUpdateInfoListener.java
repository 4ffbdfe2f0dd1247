/*
 * Callback that receives the success code after a user info update.
 */
package com.telvonia.locallife.api.me.info;

public interface IUpdateInfoListener {
    void updateInfo(int code);
}
