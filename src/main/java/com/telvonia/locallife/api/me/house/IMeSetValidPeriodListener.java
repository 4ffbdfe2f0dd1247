/*
 * Receives the set-valid-period result as server message and success value.
 */
package com.telvonia.locallife.api.me.house;

public interface IMeSetValidPeriodListener {
    /**
     * 设置有效期监听
     */
    void meSetValidPeriodListener(String msg, int success);
}
