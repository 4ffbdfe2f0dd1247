/*
 * Callback contract whose single method is handed one CommonEmptyData response object.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.response.CommonEmptyData;

public interface ICommandStatusListener {
    void commandStatusListener(CommonEmptyData bean);
}
