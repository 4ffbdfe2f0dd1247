/*
 * Callback contract whose single method is handed a list of ExpressBoxBean entries.
 */
package com.telvonia.locallife.api.lfmf;

import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;

import java.util.List;

public interface IExpressBoxListener {
    void expressBoxListener(List<ExpressBoxBean> list);
}
